/*
 * Exercises an organisation's seal screens against stub modules, with SealModule holding the
 * stored seals, authorisations and uses as live maps. The manager's list reached from the
 * organisation's details is the way in to making from a template, scanning a paper seal, voiding,
 * history and records. orgWithSealAndMember sets up two users, a contract seal and a membership,
 * and leaves the member signed in. authorisedAndUsed then needs that state, because it relies on
 * the member still being signed in and on the ids it saved. The three uses it records drive the
 * counts the record tests expect.
 */
package com.calledex.agency.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.org.network.OrganizationApi;
import app.service.ServiceApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.widget.tablayout.TabLayout;
import com.calledex.agency.R;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.organization.bean.TaskListBean;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import gardetro.GardeTro;
import stubs.server.SealModule;

/** An organisation's seals: the manager's list, making, scanning and voiding them, their history and records; members' requests and uses. */
@RunWith(RobolectricTestRunner.class)
public class OrgSealTest extends SealTestBase {
    /**
     * Phone numbers used both to register users and to switch between them with signIn.
     */
    private static final String ADMIN = "13800000001";
    private static final String MEMBER = "13800000002";
    /**
     * Both ids are filled by orgWithSealAndMember and read by authorisedAndUsed to tag who used
     * the seal, so that order must hold.
     */
    private String memberId;
    private String adminId;

    /** The manager's seal list, opened from the organisation's details. */
    private Activity manageSeals(OrgDetailsBean org) throws Exception {
        ARouter.getInstance().build("/org/OrgDetailActivity").withString("orgId", org.orgId)
                .withString("orgName", org.orgName).navigation();
        Activity details = startNext();
        details.findViewById(R.id.rl_manage_seal).performClick();
        return startNext();
    }

    /** The template seal maker, opened from the manager's seal list. */
    private Activity makeSeal(OrgDetailsBean org) throws Exception {
        // Granted before the maker opens, since the template maker needs storage access.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add(manageSeals(org), "制作单位印章");
        return startNext();
    }

    @Test
    public void theManagerMakesASealFromTheTemplateVoidsItAndFindsItInTheHistory() throws Exception {
        verifiedUser(ADMIN, "张三", "11010519491231002X");
        OrgDetailsBean org = organisation(null, null);
        Activity make = makeSeal(org);
        // Row 1 of the seal type picker saves as type 22, named as the organisation's contract
        // seal.
        choose(make.findViewById(R.id.sealType), 1);
        // The returned map is the stored seal itself, so later changes, such as voiding it, show
        // up in it without a new read.
        Map<String, Object> seal = save(make, R.id.apply);
        assertEquals("22", seal.get("sealType"));
        assertEquals("测试科技有限公司合同专用章", seal.get("sealName"));

        RecyclerView list = list(manageSeals(org));
        assertEquals(1, rows(list));
        row(list, 0).performClick();
        Activity logging = startNext();
        // Voiding asks for confirmation; once it is confirmed the seal is marked invalid 01 and
        // the screen closes.
        logging.findViewById(R.id.cancel).performClick();
        waitForAnswers();
        tapInDialog("确定");
        assertEquals("01", seal.get("invalid"));
        assertTrue(logging.isFinishing());

        Activity manage = manageSeals(org);
        // A voided seal leaves the active list but still has its row in the history opened from
        // the title bar's right view.
        assertEquals(0, rows(list(manage)));
        ((BaseLoadingActivity<?>) manage).getTitleBar().getRightView().performClick();
        RecyclerView history = list(startNext());
        assertEquals(1, rows(history));
        row(history, 0).performClick();
        assertEquals(View.VISIBLE, startNext().findViewById(R.id.invalid).getVisibility());
    }

    @Test
    public void theLegalRepresentativesSealIsDrawnFromItsOwnPreview() throws Exception {
        verifiedUser(ADMIN, "张三", "11010519491231002X");
        Activity make = makeSeal(organisation(null, null));
        // Row 3 is the legal representative's seal, type 24, which shows its own preview and draws
        // the saved image at the preview's width.
        choose(make.findViewById(R.id.sealType), 3);
        View preview = make.findViewById(R.id.iv_seal_preview);
        assertTrue(preview.isShown());
        assertEquals("24", save(make, R.id.apply).get("sealType"));
        Bitmap drawn = ((BitmapDrawable) ((ImageView) make.findViewById(R.id.sealImage)).getDrawable()).getBitmap();
        assertEquals(preview.getWidth(), drawn.getWidth());
    }

    /** An organisation with a contract seal, and a member added by its manager; the member is signed in. */
    private OrgDetailsBean orgWithSealAndMember() {
        // The member is registered first so the manager, registered second, owns the organisation,
        // uploads the seal and invites the member.
        memberId = verifiedUser(MEMBER, "李四", "110101198001010010").getUserId();
        adminId = verifiedUser(ADMIN, "张三", "11010519491231002X").getUserId();
        OrgDetailsBean org = organisation(null, null);
        String fileId = api(ServiceApi.class).uploadFile(part("seal.png")).blockingFirst().data.getFileId();
        // Adds the uploaded picture as the organisation's type 22 seal, the only seal that later
        // helpers read from SealModule.
        api(GardeTro.class).addOrgSeal(org.orgId, fileId, "22", "01").blockingFirst();
        invite(org, MEMBER);
        signIn(MEMBER);
        return org;
    }

    /** The seals the signed-in member may use, opened from the home's organisation-seal shortcut. */
    private Activity memberSeals() throws Exception {
        // Select type 2 opens the organisation list for seals; row 0 is the only organisation
        // joined.
        ARouter.getInstance().build("/org/OrgListActivity").withInt("selectType", 2).navigation();
        row(list(startNext()), 0).performClick();
        return startNext();
    }

    /** Picks a day in the date field's picker: today and the given number of months on. */
    private static void pickDate(Activity screen, int field, int monthsOn) throws InterruptedException {
        screen.findViewById(field).performClick();
        DatePicker picker = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class).get(0);
        // Calendar.add rolls the month over the year end and clamps the day, so 31 January plus
        // one month lands on the last day of February.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, monthsOn);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tapInDialog("确定");
    }

    @Test
    public void aMemberAsksForASealAndTheRequestWaitsAmongTheManagersTasks() throws Exception {
        OrgDetailsBean org = orgWithSealAndMember();
        Activity seals = memberSeals();
        // Before any authorisation the member may use no seal, though the request form offers the
        // organisation's single seal.
        assertEquals(0, rows(list(seals)));
        seals.findViewById(R.id.btn_apply).performClick();
        Activity apply = startNext();
        RecyclerView choices = apply.findViewById(R.id.certRecycle);
        assertEquals(1, choices.getAdapter().getItemCount());
        row(choices, 0).performClick();
        pickDate(apply, R.id.startTime, 0);
        pickDate(apply, R.id.endTime, 1);
        ((EditText) apply.findViewById(R.id.applicationReason)).setText("签署采购合同");
        apply.findViewById(R.id.submit).performClick();
        waitForAnswers();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已提交至管理员进行审核"));

        signIn(ADMIN);
        // First page of 15 pending (00) tasks for this organisation, read as the manager, who must
        // sign in first.
        List<TaskListBean> tasks = api(OrganizationApi.class).listTasks(1, 15, "00", org.orgId).blockingFirst().data;
        assertEquals(1, tasks.size());
        assertEquals("李四申请使用测试科技有限公司合同专用章", tasks.get(0).taskTitle);
    }

    /** The member's request for the seal, approved by the manager; both signed on two platforms. */
    private String authorisedAndUsed(OrgDetailsBean org) {
        String sealId = (String) SealModule.seals.get(0).get("sealId");
        // Sent while the member is still signed in from orgWithSealAndMember, so the request is
        // the member's.
        api(GardeTro.class).applyOrgSealAuthorize(org.orgId, "签署采购合同", sealId, "2026-01-01", "2099-12-31").blockingFirst();
        signIn(ADMIN);
        OrganizationApi orgs = api(OrganizationApi.class);
        // Approves (01) the first pending task, which is the member's request.
        orgs.auditTask(orgs.listTasks(1, 15, "00", org.orgId).blockingFirst().data.get(0).waitTaskId, "01").blockingFirst();
        // Three uses: the member on P1 and P2, the manager on P2. The member then sees 2 rows and
        // 1 when searching for the second platform's name; the manager sees 3, 2 on P2 and 1 for
        // his own name.
        used(sealId, "P1", "交易平台甲", "李四", "2026-01-05 10:00:00", memberId);
        used(sealId, "P2", "采购平台乙", "李四", "2026-02-10 10:00:00", memberId);
        used(sealId, "P2", "采购平台乙", "张三", "2026-03-01 10:00:00", adminId);
        return sealId;
    }

    @Test
    public void anAuthorisedMemberSeesTheSealAndOnlyHisOwnUsesOfIt() throws Exception {
        OrgDetailsBean org = orgWithSealAndMember();
        authorisedAndUsed(org);
        signIn(MEMBER);
        RecyclerView seals = list(memberSeals());
        // One authorised seal row, showing the approved period from the request.
        shows(seals, 1, "2026-01-01 ~ 2099-12-31");
        row(seals, 0).performClick();
        Activity records = startNext();
        assertEquals(2, rows(list(records)));
        search(records.findViewById(R.id.sv_search), "采购");
        shows(list(records), 1, "采购平台乙");
    }

    /** The manager's records of the organisation's only seal. */
    private Activity sealRecords(OrgDetailsBean org) throws Exception {
        row(list(manageSeals(org)), 0).performClick();
        return startNext();
    }

    @Test
    public void theManagerCancelsAnAuthorisationFiltersAndSearchesTheAuthorisations() throws Exception {
        OrgDetailsBean org = orgWithSealAndMember();
        authorisedAndUsed(org);
        Activity logging = sealRecords(org);
        RecyclerView list = list(logging);
        assertEquals(1, rows(list));
        View authorisation = row(list, 0);
        waitForAnswers(); // the list's look for a next page ends before the cancel reloads it
        tap(authorisation, "取消授权");
        assertEquals("01", SealModule.authorizations.get(0).get("invalid"));
        // Once cancelled, the authorisation's action button is hidden and the stored authorisation
        // is marked invalid 01.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_record_action).getVisibility());

        // The only authorisation was approved before it was cancelled, so the pending filter shows
        // none.
        filter(logging, "待审核");
        assertEquals(0, rows(list));

        logging.findViewById(R.id.search).performClick();
        Activity search = startNext();
        EditText keyword = search.findViewById(R.id.editText);
        for (String name : new String[]{"李四", "王五"}) {
            keyword.setText(name);
            // The keyword search runs on the Enter key: the member's name finds his 1
            // authorisation, an unknown name finds 0.
            keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            waitForAnswers();
            assertEquals(name.equals("李四") ? 1 : 0, rows(list(search)));
        }
    }

    @Test
    public void theManagerSeesEveryonesUsesByPlatformAndSearchesThemByUser() throws Exception {
        OrgDetailsBean org = orgWithSealAndMember();
        authorisedAndUsed(org);
        Activity logging = sealRecords(org);
        TabLayout tabs = logging.findViewById(R.id.mTabLayout);
        // Tab 1 shows uses instead of authorisations; it loads all 3 uses from both users.
        tabs.getTabAt(1).select();
        waitForAnswers();
        RecyclerView list = list(logging);
        assertEquals(3, rows(list));

        filter(logging, "采购平台乙");
        assertEquals(2, rows(list));

        logging.findViewById(R.id.search).performClick();
        Activity search = startNext();
        ((EditText) search.findViewById(R.id.editText)).setText("张三");
        waitForAnswers();
        shows(list(search), 1, "张三");
    }

    @Test
    @Config(shadows = {SealCamera.class, PictureStore.class})
    public void anAgentManagerIsRefusedTheLegalRepresentativesSealAndUploadsTheOfficialSeal() throws Exception {
        verifiedUser(ADMIN, "张三", "11010519491231002X");
        // The legal representative is someone else, so the signed-in manager is an agent who may
        // not make the legal representative's seal.
        OrgDetailsBean org = organisation("王五", "110101199003070038");
        add(manageSeals(org), "扫描纸张上的印章");
        Activity upload = startNext();
        choose(upload.findViewById(R.id.sealType), 3);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("只有法定代表人可以制作法定代表人章"));

        scan(upload, 0);
        upload.findViewById(R.id.apply).performClick();
        waitForAnswers();
        // Uploading needs the dialog's acknowledgement; the saved seal is type 21, made as 02, for
        // this organisation.
        tapInDialog("知悉并上传");
        Map<String, Object> seal = saved(upload);
        assertEquals("21", seal.get("sealType"));
        assertEquals("02", seal.get("makeType"));
        assertEquals(org.orgId, seal.get("orgId"));
    }

    @Test
    @Config(shadows = {SealCamera.class, PictureStore.class})
    public void aScanForAnotherTypeIsNotUploadedAsTheLegalRepresentativesSeal() throws Exception {
        verifiedUser(ADMIN, "张三", "11010519491231002X");
        add(manageSeals(organisation(null, null)), "扫描纸张上的印章");
        Activity upload = startNext();
        // The type is picked after the scan and confirmed, so the earlier scan doesn't count:
        // applying asks for a seal picture and stores nothing.
        scan(upload, 0);
        choose(upload.findViewById(R.id.sealType), 3);
        tapInDialog("确定");
        upload.findViewById(R.id.apply).performClick();
        waitForAnswers();
        assertEquals("请扫描印章图片", ShadowToast.getTextOfLatestToast());
        assertTrue(SealModule.seals.isEmpty());
    }
}
