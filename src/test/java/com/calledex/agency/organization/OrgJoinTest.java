/*
 * Exercises joining from a verified user's org tab: searching the registered organisations by
 * name, applying with an explanation, returning to the main screen, and reminding the manager from
 * the pending entry. joinSearch prepares the shared start, which is a registered organisation with
 * its status fields set in the stub server's map plus a second verified user. Results are read
 * from MainModule's tasks and messages.
 */
package com.calledex.agency.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.MainModule;
import stubs.server.OrgModule;

/** Joining: the search among the registered organisations, the application, and reminding the manager. */
@RunWith(RobolectricTestRunner.class)
public class OrgJoinTest extends OrgTestBase {

    /** A certified organisation, and the search for one to join opened from a verified user's org tab. */
    private Activity joinSearch() throws Exception {
        // The organisation is registered under one phone number and its status fields are set in
        // the stub map, so the user created next can find it and apply.
        Map<String, Object> org = registeredOrg("13800000001");
        org.put("certificationStatus", "01");
        org.put("enterpriseVerificationStatus", "06");
        verifiedUser("13800000002", "李四", "110105198001010016");
        orgTab().getView().findViewById(R.id.btn_join_org).performClick();
        return startNext();
    }

    @Test
    public void aSearchedOrganisationIsAppliedToAndItsManagerReminded() throws Exception {
        Activity search = joinSearch();
        ((EditText) search.findViewById(R.id.editOrg)).setText("测试");
        search.findViewById(R.id.search).performClick();
        waitForAnswers();
        // The search's first result is the organisation registered above, and the apply screen
        // shows its code.
        row(search.findViewById(R.id.recycler), 0).performClick();
        Activity apply = startNext();
        assertTrue(texts(apply).contains(ORG_CODE));
        ((EditText) apply.findViewById(R.id.editExplain)).setText("财务部");
        apply.findViewById(R.id.applyOrg).performClick();
        waitForAnswers();
        Map<String, Object> task = MainModule.tasks.get(0);
        assertEquals("李四申请加入测试单位", task.get("taskTitle"));
        // The dialog shown after applying has an examine button that returns to MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.examine).performClick();
        assertEquals("com.calledex.agency.main.mvp.view.activity.MainActivity", nextStarted());

        Fragment tab = orgTab();
        assertTrue(texts(row(list(tab), 0)).contains("您的申请已发送管理员，请耐心等待"));
        // Clicking the pending entry asks to remind the manager; confirming sends the message
        // checked last in MainModule.messages.
        clickFirst(tab);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        assertEquals("成员审核提醒", MainModule.messages.get(MainModule.messages.size() - 1).get("msgTitle"));
    }

    @Test
    public void aTypedSearchAfterAnEmptyOneShowsItsResults() throws Exception {
        Activity search = joinSearch();
        // The search runs once with the field empty, and no second click follows, so the results
        // checked below come from typing the name afterwards.
        search.findViewById(R.id.search).performClick();
        ((EditText) search.findViewById(R.id.editOrg)).setText("测试");
        waitForAnswers();
        assertEquals(View.VISIBLE, search.findViewById(R.id.recycler).getVisibility());
        assertTrue(texts(row(search.findViewById(R.id.recycler), 0)).contains("测试单位"));
    }
}
