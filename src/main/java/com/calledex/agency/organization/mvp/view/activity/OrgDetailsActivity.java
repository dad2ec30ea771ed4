/*
 * Organization home screen showing the member grid and one of two panels: a manager panel with a
 * pending-task count, or member-only actions such as applying for admin. orgId and orgName arrive
 * through ARouter injection, and initData then requests members, details and organization info,
 * which come back through the show* callbacks. showOrgDetails sets isManager. That flag controls
 * the visible panel, whether refreshes load the task count, what invitation and member screens
 * receive, and whether leaving is allowed. EventBus events from other screens trigger reloads, and
 * an empty member list closes the screen.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.StringUtils;

import event.LicenseUploadedEvent;
import event.MemberRefreshEvent;
import event.RefreshEvent;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import permission.PermissionCallback;
import permission.PermissionRequest;
import permission.PermissionUtils;

import app.org.OrgMemberView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.CallDialog;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.ApplyAdminStatusBean;
import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.organization.bean.OrgMemberListBean;
import com.calledex.agency.main.bean.TaskCountBean;
import com.calledex.agency.organization.mvp.model.OrgDetailsModel;
import com.calledex.agency.organization.mvp.presenter.OrgDetailsPresenter;

import app.organization.member.OrgMemberListAdapter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.ThreadMode;

import app.organization.binding.OrgUnitDetailsBinding;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/org/OrgDetailActivity")
public class OrgDetailsActivity extends BaseLoadingActivity<OrgDetailsPresenter> implements OrgMemberView, OrgMemberListAdapter.AdminMemberActionListener, OnRefreshListener {


    /**
     * Returning true marks this screen as taking event bus events, which the two refreshMemberList
     * handlers receive; onDestroy unregisters it.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Autowired
    String orgId;
    @Autowired
    String orgName;

    /**
     * Contact phone taken from showOrgInfo; when it is empty, orgDetails.telephoneNum is used
     * instead for calls and for the apply-record screen.
     */
    private String managerPhone;

    /**
     * Last member list shown. It stays the ArrayList created here because the click handlers cast
     * it to pass it as a parcelable list.
     */
    private List<OrgMemberListBean> members = new ArrayList<>();

    /**
     * Set by showOrgDetails; the org-info and apply-record clicks do nothing while it is still
     * null.
     */
    private OrgDetailsBean orgDetails;

    private OrgMemberListAdapter memberAdapter;

    /**
     * True when the loaded details grant manage power. It stays false until showOrgDetails runs
     * and is reset to false on a MemberRefreshEvent.
     */
    private boolean isManager;

    OrgUnitDetailsBinding binding30;

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        binding30.smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; there is no paging.
        binding30.smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        presenter.loadMemberList(orgId);
        presenter.loadOrgDetails(orgId);
        presenter.loadOrgInfo(orgId);

        // The adapter starts with an empty list of its own, and showOrgMembers later supplies the
        // data through updateMembers.
        List<OrgMemberListBean> members = new ArrayList<>();
        memberAdapter = new OrgMemberListAdapter(appContext, members, false);
        memberAdapter.setActionListener(this);

        // Members are laid out five per row.
        binding30.recycler.setLayoutManager(new GridLayoutManager(appContext, 5));
        binding30.recycler.setAdapter(memberAdapter);
        binding30.recycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadMemberList(orgId);
        // The task count is requested only when the last details response marked the user as a
        // manager; showOrgDetails requests it again through updateManagerView.
        if (isManager) {
            presenter.loadTaskCount(orgId);
        }
        presenter.loadOrgDetails(orgId);
    }

    @Override
    public void initPresenter() {
        ARouter.getInstance().inject(this);
        presenter = new OrgDetailsPresenter(new OrgDetailsModel(), this);


    }

    private void inviteMembers() {
        // Below Android 6.0 there are no runtime permissions, so the invitation screen opens
        // directly. From 6.0 on, READ_CONTACTS must be granted first, and a denial only shows a
        // hint.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startActivity(new Intent(this, InvitationActivity.class)
                    .putExtra("orgId", orgId).putExtra("isManager", isManager));
            return;
        }

        new PermissionRequest(this)
                .permissions(Manifest.permission.READ_CONTACTS)
                .start(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(OrgDetailsActivity.this, InvitationActivity.class)
                                .putExtra("orgId", orgId).putExtra("isManager", isManager));
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.showDeniedHint(appContext, Manifest.permission.READ_CONTACTS);
                    }
                });
    }

    @Override
    public void showOrgMembers(List<OrgMemberListBean> members) {
        binding30.smartRefreshLayout.finishRefresh();
        // The "more" entry appears only above eight members: nine members show it, eight hide it.
        if (members.size() > 8) {
            binding30.moreMember.setVisibility(View.VISIBLE);
        } else {
            binding30.moreMember.setVisibility(View.GONE);
        }

        // The field is refilled in place rather than replaced, so it remains the same ArrayList
        // instance that the click handlers cast.
        this.members.clear();
        this.members.addAll(members);
        memberAdapter.updateMembers(members);
    }


    @Override
    public void showOrgInfo(FetchOrgBean orgBean) {
        managerPhone = orgBean.linkTel;
    }

    @Override
    public void showTaskCount(TaskCountBean taskcount) {
        // A null result leaves the previous count on screen.
        if (taskcount != null) {
            binding30.waitTaskNumber.setText(String.format("%d个待审核处理事项", taskcount.getWaitTaskCount()));

            // The red badge is hidden for zero; otherwise it shows the count, e.g. "3".
            if (taskcount.getWaitTaskCount() == 0) {
                binding30.waitTaskNumberRed.setVisibility(View.GONE);
            } else {
                binding30.waitTaskNumberRed.setVisibility(View.VISIBLE);
                binding30.waitTaskNumberRed.setText(String.valueOf(taskcount.getWaitTaskCount()));
            }
        }


    }

    @Override
    public void setListeners() {
        binding30.smartRefreshLayout.setOnRefreshListener(this);
        binding30.orgInfo.setOnClickListener(this);
        binding30.waitTask.setOnClickListener(this);
        binding30.orgManage.setOnClickListener(this);
        binding30.logoutOrg.setOnClickListener(this);
        binding30.rlManageSeal.setOnClickListener(this);
        binding30.rlManageCert.setOnClickListener(this);
        binding30.applyRecord.setOnClickListener(this);
        binding30.rlApplyAdmin.setOnClickListener(this);
        binding30.moreMember.setOnClickListener(this);
    }

    @Override
    protected String getTitleText() {
        // The title comes from the injected orgName rather than from the loaded details.
        return orgName;
    }

    @Override
    public void showOrgDetails(OrgDetailsBean org) {
        showLoading2();
        this.orgDetails = org;
        // The flag is recomputed on every details response, so a role change takes effect on the
        // next reload.
        isManager = org.hasManagePower();
        updateManagerView();
    }

    protected void updateManagerView() {
        // Managers see the manager panel and trigger a task-count request; everyone else sees the
        // member panel with the apply-record and apply-admin rows.
        if (isManager) {
            presenter.loadTaskCount(orgId);
            binding30.isMember.setVisibility(View.VISIBLE);
            binding30.applyRecord.setVisibility(View.GONE);
            binding30.rlApplyAdmin.setVisibility(View.GONE);
            binding30.llMember.setVisibility(View.GONE);
            binding30.llManager.setVisibility(View.VISIBLE);
        } else {
            binding30.isMember.setVisibility(View.GONE);
            binding30.applyRecord.setVisibility(View.VISIBLE);
            binding30.rlApplyAdmin.setVisibility(View.VISIBLE);
            binding30.llMember.setVisibility(View.VISIBLE);
            binding30.llManager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // A fresh bundle is built for each click and filled only by the branch that uses it.
        Bundle bundle = new Bundle();
        if (id == R.id.selectAdmin) {//选择管理员
        } else if (id == R.id.moreMember) {//成员详细信息
            bundle.putString("orgId", orgId);
            bundle.putBoolean("isManager", isManager);
            // The cast holds because members is always the ArrayList from its declaration;
            // putParcelableArrayList requires OrgMemberListBean to be Parcelable.
            bundle.putParcelableArrayList("orgMember", (ArrayList<? extends Parcelable>) members);
            startActivity2(MoveMemberActivity.class, bundle);
        } else if (id == R.id.waitTask) {//待办任务
            bundle.putString("orgId", orgId);
            bundle.putString("orgName", orgName);
            startActivity2(WaitTaskActivity.class, bundle);
        } else if (id == R.id.org_manage) {//单位管理
            bundle.putString("orgId", orgId);
            startActivity2(UnitManagerActivity.class, bundle);
        } else if (id == R.id.orgInfo) {
            if (orgDetails != null) {
                ARouter.getInstance()
                        .build("/org/OrgInformationActivity")
                        .withSerializable("orgInfo", orgDetails)
                        .navigation();
            }
        } else if (id == R.id.applyRecord) {//申请记录
            if (orgDetails != null) {
                bundle.putString("orgId", orgDetails.orgId);
                bundle.putString("orgName", orgDetails.orgName);
                bundle.putString("orgManageName", orgDetails.manageName);
                // Prefers the phone from showOrgInfo and falls back to orgDetails.telephoneNum
                // when that is empty.
                bundle.putString("manager_phone", StringUtils.isEmpty(managerPhone) ? orgDetails.telephoneNum : managerPhone);
                ARouter
                        .getInstance()
                        .build("/org/ApplyRecordActivity")
                        .with(bundle)
                        .navigation();
            }

        } else if (id == R.id.logoutOrg) {//退出单位
            // A manager cannot leave and is told to transfer the role first; anyone else must
            // confirm before quitOrg runs.
            if (isManager) {
                showQuitFailedDialog();
            } else {
                confirmQuit();
            }
        } else if (id == R.id.rl_applyAdmin) {//申请管理员
            // The row first asks for the current application status, and showApplyAdminStatus
            // decides what to show.
            presenter.loadAdminApplyStatus(orgId);
        } else if (id == R.id.rl_manage_cert) {//管理证书
            ARouter.getInstance()
                    .build("/cert/OrgCertManageActivity")
                    .withString("orgId", orgId)
                    .navigation();
        } else if (id == R.id.rl_manage_seal) {//管理印章
            ARouter.getInstance()
                    .build("/seal/OrgSealManagerActivity")
                    .withSerializable("orgInfo", orgDetails)
                    .navigation();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown, so no event reaches the screen while it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberList(MemberRefreshEvent of) {
        // isManager is cleared first, so until new details arrive, onRefresh skips the task count
        // and the leave button takes the member path.
        isManager = false;
        presenter.loadMemberList(orgId);
        presenter.loadOrgDetails(orgId);
    }

    /**
     * 退出单位
     */
    private void quitOrg(DialogInterface dialog, int which) {
        // Shows the loading indicator, then calls the presenter's deleteOrg with orgId.
        showDefaultLoading();
        presenter.deleteOrg(orgId);
    }

    /**
     * 显示退出单位失败提示
     */
    private void showQuitFailedDialog() {
        new GXAlertDialog.Builder(this)
                .setTitle("退出单位失败")
                .setMessage("单位管理员需要转让管理员后才可以退出")
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 二次确定退出单位
     */
    private void confirmQuit() {
        new GXAlertDialog.Builder(this)
                .setTitle("确定退出该单位")
                .setMessage("退出单位后,您存在的已生效证书将会失效")
                .setPositiveButton("确定", (dialog, which) -> quitOrg(dialog, which))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected View createContentView() {
        binding30 = OrgUnitDetailsBinding.inflate(getLayoutInflater());
        return binding30.getRoot();
    }

    @Override
    public void onAddClick() {
        // The grid's add action opens the invitation flow, which may first ask for contacts
        // permission.
        inviteMembers();
    }

    @Override
    public void onRemoveClick() {
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        bundle.putBoolean("isManager", isManager);
        bundle.putParcelableArrayList("orgMember", (ArrayList<? extends Parcelable>) members);
        // Passes the same member list and role flag that the more-members screen receives.
        startActivity2(DeleteMemberActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberList(RefreshEvent of) {
        // Unlike the MemberRefreshEvent handler, this one keeps isManager and always requests the
        // task count.
        presenter.loadMemberList(orgId);
        presenter.loadTaskCount(orgId);
        presenter.loadOrgDetails(orgId);
    }

    @Override
    public void showNoMembers() {
        // With no members left, the screen posts a LicenseUploadedEvent for other listeners and
        // closes.
        EventBus.getDefault().post(new LicenseUploadedEvent());
        finish();
    }

    @Override
    public void showApplyAdminStatus(ApplyAdminStatusBean statusBean) {
        // Status "00" leads to a dialog offering to call the manager or to appeal; any other
        // status opens the applying-admin screen.
        if ("00".equals(statusBean.applyStatus)) {
            Bundle bundle = new Bundle();
            // The empty bundle is captured by the appeal lambda and filled only when that button
            // is tapped.
            new GXAlertDialog.Builder(this)
                    .setTitle("请联系管理员自行转让，若联系不上原来的管理员，或者原管理员不配合转让，请您提交相关资料进行申诉，审核通过后自行转让。")
                    .setNegativeButton("联系管理员", (dialog, which) -> this.callManager(dialog, which), R.color.blue_text_00)
                    .setPositiveButton("去申诉", (dialog, which) -> this.goAppealPage(bundle, dialog, which))
                    .setCancelable(true)
                    .create()
                    .show();
        } else {
            ARouter.getInstance()
                    .build("/org/ApplyingAdminActivity")
                    .navigation();
        }
    }


    /**
     * 去申诉
     *
     * @param bundle 需要携带的参数
     * @param dialog 提示框
     * @param which  分类
     */
    private void goAppealPage(Bundle bundle, DialogInterface dialog, int which) {
        // orgDetails is added at tap time, so the appeal screen gets the latest loaded details.
        bundle.putSerializable("orgInfo", orgDetails);
        startActivity2(ApplyAdminActivity.class, bundle);
    }

    /**
     * 拨打管理员电话
     *
     * @param dialog 弹窗
     * @param which  分类
     */
    private void callManager(DialogInterface dialog, int which) {
        // Opens a call dialog with managerPhone, or with orgDetails.telephoneNum when managerPhone
        // is empty.
        new CallDialog(this, StringUtils.isEmpty(managerPhone) ? orgDetails.telephoneNum : managerPhone).show();
    }

}
