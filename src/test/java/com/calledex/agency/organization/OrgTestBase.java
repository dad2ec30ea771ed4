package com.calledex.agency.organization;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.org.network.OrganizationApi;

import com.calledex.agency.R;
import com.calledex.agency.common.widget.LoadingRecyclerView;

import java.util.Map;

import stubs.server.OrgModule;

/** What the organisation screen tests share: a registered organisation and the org tab as the user opens it. */
public abstract class OrgTestBase extends CertifiedOrgTestBase {
    static final String ID_NUMBER = "11010519491231002X";
    static final String ORG_CODE = "91110000MA0000000H";
    static final String ORG_SCREENS = "com.calledex.agency.organization.mvp.view.activity.";

    /** A verified user who registered an organisation as its legal representative; the org as the server holds it. */
    Map<String, Object> registeredOrg(String phone) {
        verifiedUser(phone, "张三", ID_NUMBER);
        api(OrganizationApi.class).registerOrgByOcr("测试单位", ORG_CODE, null, null, "00", null, "00", "110101", null).blockingFirst();
        return OrgModule.orgs.values().iterator().next();
    }

    /** The main screen with the org tab chosen, as a user opens it. */
    Fragment orgTab() throws InterruptedException {
        FragmentActivity main = (FragmentActivity) open("/main/MainActivity");
        main.findViewById(R.id.rl_tab_org).performClick();
        waitForAnswers();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("OrgHomeFragment")) {
                return fragment;
            }
        }
        throw new AssertionError("no org tab");
    }

    static RecyclerView list(Fragment tab) {
        return ((LoadingRecyclerView) tab.getView().findViewById(R.id.rv_base_list)).getRecyclerView();
    }

    /** Clicks the first organisation of the tab. */
    void clickFirst(Fragment tab) throws InterruptedException {
        row(list(tab), 0).performClick();
        waitForAnswers();
    }

    /** Clicks the view under root that shows the text. */
    static void clickText(android.view.View root, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
    }
}
