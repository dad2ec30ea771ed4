/*
 * Tests the manager's member list: the grid of members, inviting from a contacts provider with a
 * search by name, and removing a member. memberList signs eight users in once so that they exist,
 * then has MANAGER invite each of them through the API. Member counts are read back through
 * getOrgMembers.
 */
package com.calledex.agency.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.org.network.OrganizationApi;

import com.calledex.agency.organization.bean.OrgMemberListBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The manager's member list: all members, inviting from the phone's contacts, removing members. */
@RunWith(RobolectricTestRunner.class)
public class OrgMembersTest extends CertifiedOrgTestBase {

    /** The phone's contacts: one phone row each. */
    public static class Contacts extends ContentProvider {
        /**
         * Every query returns the same two rows whatever the URI or selection, and one of the
         * numbers is written with spaces.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[]{Phone.NUMBER, Phone.DISPLAY_NAME, Phone.PHOTO_THUMBNAIL_URI});
            rows.addRow(new Object[]{"139 0000 0100", "Zoe", null});
            rows.addRow(new Object[]{"13900000101", "Amy", null});
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The manager's organisation with eight more members he invited; the member list screen. */
    private Activity memberList(String orgId) throws InterruptedException {
        // Signing in once for each digit 0 to 7 creates the users 13900000200 to 13900000207 for
        // the invitations below.
        for (int i = 0; i < 8; i++) {
            signIn("1390000020" + i);
        }
        signIn(MANAGER);
        for (int i = 0; i < 8; i++) {
            // Each invitation is sent with empty text, which leaves the manager plus eight
            // members, nine in all.
            api(OrganizationApi.class).inviteIntoOrg(null, orgId, "", "00", "1390000020" + i, "00").blockingFirst();
        }
        return clickThrough(details(orgId), R.id.moreMember);
    }

    private List<OrgMemberListBean> members(String orgId) {
        return api(OrganizationApi.class).getOrgMembers(orgId).blockingFirst().data;
    }

    @Test
    public void theManagerInvitesAContactFoundInThePhonesIndexedContacts() throws Exception {
        String orgId = certifiedOrg("测试单位");
        // 13900000100 signs in once so that the contact Zoe, stored as 139 0000 0100, is a known
        // user who can be invited.
        signIn("13900000100");
        Activity all = memberList(orgId);
        RecyclerView grid = all.findViewById(R.id.recycler);
        // The nine members are the manager and the eight invited by memberList.
        assertTrue(texts(all), texts(all).contains("单位成员 ( 9 ) "));
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Row 9 follows the nine member cells and opens the invitation screen.
        row(grid, 9).performClick();
        Activity invitation = startNext();
        RecyclerView contacts = invitation.findViewById(R.id.recycle);
        // The provider returns Zoe before Amy, yet Amy is listed first.
        assertEquals("Amy\n", texts(row(contacts, 0).findViewById(R.id.name)));
        ((EditText) invitation.findViewById(R.id.searchEdit)).setText("Zo");
        waitForAnswers();
        row(invitation.findViewById(R.id.searchRecycle), 0).findViewById(R.id.check).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.invitation)).setText("欢迎加入");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        assertTrue(invitation.isFinishing());
        // The invitation adds Zoe, which gives ten members.
        assertEquals(10, members(orgId).size());
    }

    @Test
    public void theManagerRemovesAMember() throws Exception {
        String orgId = certifiedOrg("测试单位");
        Activity all = memberList(orgId);
        // Row 10 comes after the nine members and the invitation cell, and it opens the removal
        // screen.
        row(all.findViewById(R.id.recycler), 10).performClick();
        Activity delete = startNext();
        RecyclerView rows = delete.findViewById(R.id.recycle);
        row(rows, 0).performClick();
        delete.findViewById(R.id.completion).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        assertTrue(delete.isFinishing());
        // One selected member is removed from nine, which leaves eight.
        assertEquals(8, members(orgId).size());
    }
}
