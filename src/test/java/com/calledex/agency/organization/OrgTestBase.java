package com.calledex.agency.organization;

import androidx.fragment.app.Fragment;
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
        return mainTab(R.id.rl_tab_org, "OrgHomeFragment");
    }

    static RecyclerView list(Fragment tab) {
        return ((LoadingRecyclerView) tab.getView().findViewById(R.id.rv_base_list)).getRecyclerView();
    }

    /** Clicks the first organisation of the tab. */
    void clickFirst(Fragment tab) throws InterruptedException {
        row(list(tab), 0).performClick();
        waitForAnswers();
    }
}
