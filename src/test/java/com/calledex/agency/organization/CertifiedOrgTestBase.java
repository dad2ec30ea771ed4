package com.calledex.agency.organization;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import app.org.network.OrganizationApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.common.contract.OrgDetailsBean;

import java.util.Map;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.OrgModule;

/**
 * Organisation screens start on a certified organisation: registered through the app's calls by its
 * manager, its licence and corporate account taken as verified by the server, and members who
 * applied through the app's calls and were approved.
 */
public abstract class CertifiedOrgTestBase extends ScreenTestBase {
    protected static final String MANAGER = "13900000001";
    protected static final String MEMBER = "13900000002";

    /** A certified organisation that MANAGER (王经理) registered as its legal representative; its orgId. */
    protected String certifiedOrg(String orgName) {
        verifiedUser(MANAGER, "王经理", "110101199001010015");
        OrganizationApi orgs = api(OrganizationApi.class);
        orgs.registerOrgByOcr(orgName, "91110000MA00000001", null, null, "00", null, "00", "110101", null).blockingFirst();
        OrgDetailsBean org = orgs.getAllOrgListByUser().blockingFirst().data.get(0);
        Map<String, Object> held = OrgModule.orgs.get(org.orgId);
        held.put("certificationStatus", "01");
        held.put("enterpriseVerificationStatus", "06");
        return org.orgId;
    }

    /** MEMBER (李成员) applies to join and MANAGER approves; MEMBER is signed in afterwards. */
    protected void joined(String orgId) {
        applies(orgId);
        signIn(MANAGER);
        OrganizationApi orgs = api(OrganizationApi.class);
        orgs.auditTask(orgs.listTasks(1, 15, "00", orgId).blockingFirst().data.get(0).waitTaskId, "01").blockingFirst();
        signIn(MEMBER);
    }

    /** MEMBER (李成员) asks to join; the request waits for the manager. */
    protected void applies(String orgId) {
        verifiedUser(MEMBER, "李成员", "110101199001010023");
        api(OrganizationApi.class).inviteIntoOrg(null, orgId, "申请加入", "02", MEMBER, "00").blockingFirst();
    }

    /** The organisation's details, opened by its route as the org tab opens it. */
    protected Activity details(String orgId) throws InterruptedException {
        ARouter.getInstance().build("/org/OrgDetailActivity").withString("orgId", orgId).withString("orgName", "测试单位").navigation();
        return startNext();
    }

    /** The screen a click on the view asks for, started. */
    protected Activity clickThrough(Activity screen, int view) throws InterruptedException {
        screen.findViewById(view).performClick();
        return startNext();
    }

    /** The class name of the screen a click on the view asks for. */
    protected String started(Activity screen, int view) {
        screen.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** Picks a gallery picture for the view, through the screen's picture source dialog. */
    protected void pick(Activity screen, int view, String name) throws Exception {
        Thread.sleep(800); // the picker ignores an opening within 800 ms of the last one
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(view).performClick();
        choose(screen, name);
    }

    /** Chooses a gallery picture in the picture source dialog on show, as the screen's result. */
    protected void choose(Activity screen, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, pickedPicture(picture(name)));
    }
}
