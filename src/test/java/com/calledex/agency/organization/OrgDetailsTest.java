package com.calledex.agency.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.org.network.OrganizationApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.cert.mvp.view.activity.OrgCertManageActivity;
import com.calledex.agency.organization.mvp.view.activity.UnitManagerActivity;
import com.calledex.agency.organization.mvp.view.activity.WaitTaskActivity;
import com.calledex.agency.seal.mvp.view.activity.OrgSealManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The organisation's details screen, as its manager and as a member see it. */
@RunWith(RobolectricTestRunner.class)
public class OrgDetailsTest extends CertifiedOrgTestBase {

    private Activity details(String orgId) throws InterruptedException {
        ARouter.getInstance().build("/org/OrgDetailActivity").withString("orgId", orgId).withString("orgName", "测试单位").navigation();
        return startNext();
    }

    /** The screen a click on the view starts. */
    private String clicked(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theManagerSeesMembersTaskCountAndHisTools() throws Exception {
        String orgId = certifiedOrg("测试单位");
        applies(orgId);
        signIn(MANAGER);
        Activity screen = details(orgId);
        RecyclerView grid = screen.findViewById(R.id.recycler);
        String shown = texts(screen) + texts(row(grid, 0));
        assertTrue(shown, shown.contains("王经理") && shown.contains("1个待审核处理事项"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_manager).getVisibility());
        assertEquals(WaitTaskActivity.class.getName(), clicked(screen, R.id.waitTask));
        assertEquals(UnitManagerActivity.class.getName(), clicked(screen, R.id.org_manage));
        assertEquals(OrgCertManageActivity.class.getName(), clicked(screen, R.id.rl_manage_cert));
        assertEquals(OrgSealManageActivity.class.getName(), clicked(screen, R.id.rl_manage_seal));
    }

    @Test
    public void aMemberQuitsAfterConfirming() throws Exception {
        String orgId = certifiedOrg("测试单位");
        joined(orgId);
        Activity screen = details(orgId);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_member).getVisibility());
        screen.findViewById(R.id.logoutOrg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        assertTrue(screen.isFinishing());
        assertTrue(api(OrganizationApi.class).getOrgListByUser(null).blockingFirst().data.isEmpty());
    }

    @Test
    public void aMemberReadsTheRegisteredData() throws Exception {
        String orgId = certifiedOrg("测试单位");
        joined(orgId);
        details(orgId).findViewById(R.id.orgInfo).performClick();
        String shown = texts(startNext());
        for (String expected : new String[]{"测试单位", "91110000MA00000001", "统一社会信用代码", "王经理", "110***********0015", MANAGER}) {
            assertTrue(shown, shown.contains(expected));
        }
    }
}
