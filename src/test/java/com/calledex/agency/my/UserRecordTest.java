/*
 * Checks the operation records screen: its two tabs, the search box and the filter drawer, using
 * records created through the certificate and organization APIs. offer seeds the stub certificate
 * catalog. shown collects the platform and operation names from the adapter of the visible tab's
 * list, so the assertions compare what each tab currently holds.
 */
package com.calledex.agency.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.org.network.OrganizationApi;

import cert.api.CertApi;

import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.common.bean.RecordDetailBean;
import com.calledex.agency.common.widget.SearchView;
import com.calledex.agency.common.widget.tablayout.TabLayout;
import com.calledex.agency.my.ui.fragment.activity.UserRecordActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.CertModule;

/** The operation records screen: its two tabs, the search and the filter drawer. */
@RunWith(RobolectricTestRunner.class)
public class UserRecordTest extends ScreenTestBase {

    private static void offer(String type, String name) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("caOrgType", type);
        entry.put("caOrgName", name);
        // Adds the type and name pair to the stub certificate catalog, which the records later
        // show as their platform name.
        CertModule.catalog.add(entry);
    }

    /** Platform and operation of each record the shown tab lists. */
    private static List<String> shown(Activity screen) {
        List<String> records = new ArrayList<>();
        for (Fragment tab : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            // Both tab fragments stay in the manager, so only the visible one is read.
            if (tab.isVisible()) {
                // The first RecyclerView inside the tab is taken as its record list.
                RecyclerView list = views(tab.getView(), RecyclerView.class).get(0);
                for (Object record : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                    records.add(((RecordDetailBean) record).platformName + "/" + ((RecordDetailBean) record).operationName);
                }
            }
        }
        return records;
    }

    @Test
    public void bothTabsListTheServersRecordsAndTheSearchAndFilterNarrowThem() throws Exception {
        signIn("13800000001");
        offer("A1", "甲证书");
        offer("B2", "乙证书");
        CertApi certs = api(CertApi.class);
        certs.addCertificateTerm("01", "A1", null).blockingFirst();
        certs.addCertificateTerm("01", "B2", null).blockingFirst();
        OrganizationApi orgs = api(OrganizationApi.class);
        orgs.registerOrgByOcr("测试单位", "91110000MA01ABCD1X", null, null, "00", null, "00", "110000", null).blockingFirst();
        // The third term is added under the id of the organization just registered; only this
        // record appears on the second tab.
        certs.addCertificateTerm("00", "A1", orgs.getAllOrgListByUser().blockingFirst().data.get(0).orgId).blockingFirst();

        Activity screen = start(new Intent(app, UserRecordActivity.class));
        List<String> own = Arrays.asList("乙证书/办理证书", "甲证书/办理证书");
        // The first tab lists the two terms added without an organization, the later one first.
        assertEquals(own, shown(screen));
        TabLayout tabs = screen.findViewById(R.id.mTabLayout);
        tabs.getTabAt(1).select();
        waitForAnswers();
        assertEquals(Arrays.asList("甲证书/办理证书"), shown(screen));
        // Going back to the first tab so the search and filter act on its list.
        tabs.getTabAt(0).select();

        SearchView search = screen.findViewById(R.id.sv_search);
        // The edit field is focused before typing, as a user would.
        search.getEditView().requestFocus();
        search.getEditView().setText("乙");
        // The search runs on the keyboard's search action, not on each typed character.
        search.getEditView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForAnswers();
        assertEquals(Arrays.asList("乙证书/办理证书"), shown(screen));
        // The second text view in the search widget clears the search, and the full list comes
        // back.
        views(search, TextView.class).get(1).performClick();
        waitForAnswers();
        assertEquals(own, shown(screen));

        filter(screen, "办理证书");
        // Filtering by the operation all records share keeps both records.
        assertEquals(own, shown(screen));
        filter(screen, "收回授权");
        // Filtering by an operation no record has leaves the list empty.
        assertEquals(Arrays.asList(), shown(screen));
    }

    @Test
    public void aReCreatedScreenListsItsRecordsOnce() throws Exception {
        signIn("13800000001");
        offer("A1", "甲证书");
        api(CertApi.class).addCertificateTerm("01", "A1", null).blockingFirst();
        // A controller is used instead of start so the screen can be recreated and then destroyed.
        ActivityController<UserRecordActivity> screen = Robolectric.buildActivity(UserRecordActivity.class).setup();
        waitForAnswers();
        screen.recreate();
        waitForAnswers();
        // After the recreate the record appears once, not once per load.
        assertEquals(Arrays.asList("甲证书/办理证书"), shown(screen.get()));
        // Takes the recreated screen through its ending lifecycle so it does not outlive the test.
        screen.pause().stop().destroy();
    }
}
