/*
 * Home screen listing the user's organizations and routing each tap by the item's status codes.
 * The LoadHelperFragment base drives loading: loadData and reload ask OrgHomePresenter for the
 * list, and the presenter answers through the OrgHomeView callbacks (showOrgNames,
 * showInviteStatus, showOrgStatus, setAreaData). onOrgItemClick is the central decision tree; it
 * either navigates by ARouter or opens dialogs whose buttons lead to presenter calls (delete,
 * supplement info, urge review) or to other screens. showOrgList shows the list and the add icon,
 * while showContent swaps them for empty-state join/create buttons.
 */
package com.calledex.agency.organization.mvp.view.fragment;

import app.common.StringUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.CallDialog;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.GXHintDialog;
import com.calledex.agency.common.mvp.view.LoadHelperFragment;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.AreaListBean;
import com.calledex.agency.organization.bean.InviteIntoOrgStatusBean;
import com.calledex.agency.organization.bean.StatusBean;
import com.calledex.agency.organization.mvp.model.OrgHomeModel;
import com.calledex.agency.organization.mvp.presenter.OrgHomePresenter;
import com.calledex.agency.organization.mvp.view.adapter.OrgHomeListAdapter;
import com.calledex.agency.organization.mvp.view.dialog.UnitOperateDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import contract.OrgHomeView;

import app.organization.binding.OrgListBinding;

import event.OrgIdEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 公司首页
 */
@Route(path = "/org/OrgFragment")
public class OrgHomeFragment extends LoadHelperFragment<OrgHomePresenter, OrgDetailsBean> implements OrgHomeView {

    /**
     * Written by onOrgItemClick just before presenter.checkInviteStatus and read when the
     * presenter answers through showInviteStatus or showPendingDialog, so it belongs to the last
     * item sent for an invite check.
     */
    private String managerName;
    /**
     * Three parallel levels filled by setAreaData; the picker indexes them with options1, option2
     * and options3 for items whose orgType is not "01".
     */
    private List<AreaListBean> areas;
    private ArrayList<ArrayList<AreaListBean.CityListBean>> cityLists; // 三级城市
    private ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> streetLists;
    /**
     * One-level area list returned directly by loadOutChinaAreas, used by the picker only when
     * orgType is "01".
     */
    private List<AreaListBean> cachedAreas;
    /**
     * Built once on first use and reused; its callback is fixed at creation, so it reads
     * operateOrg rather than capturing a bean.
     */
    private UnitOperateDialog operateDialog;
    /**
     * Bean for the current showing of operateDialog, overwritten on each showOperateDialog call
     * before the dialog is shown.
     */
    private OrgDetailsBean operateOrg;
    OrgListBinding binding;


    /**
     * Until this runs, areas stays null and showAreaPicker returns without showing a picker for
     * non-"01" items.
     */
    @Override
    public void setAreaData(List<AreaListBean> areas,
                            ArrayList<ArrayList<AreaListBean.CityListBean>> cityLists,
                            ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> streetLists) {
        this.areas = areas;
        this.cityLists = cityLists;
        this.streetLists = streetLists;
    }

    /**
     * 按企业打款验证状态处理
     */
    private void handleVerificationStatus(OrgDetailsBean bean) {
        // "00" opens authentication, and "01", "03" and "05" show a failure sheet whose button
        // also opens authentication. "02" and "04" ask the presenter, which answers in
        // showOrgStatus. Any other code does nothing.
        switch (bean.enterpriseVerificationStatus) {
            case "05":
                showPaymentDialog("金额验证失败", bean.enterpriseVerificationMessage, bean);
                break;
            case "03":
                showPaymentDialog("打款失败", bean.enterpriseVerificationMessage, bean);
                break;
            case "00":
                openAuthentication(bean);
                break;
            case "01":
                showPaymentDialog("打款申请失败", bean.enterpriseVerificationMessage, bean);
                break;
            case "04":
            case "02":
                presenter.checkOrgStatus(bean);
                break;
        }
    }

    @Override
    public void showInviteStatus(InviteIntoOrgStatusBean inviteBean, OrgDetailsBean bean) {
        // managerName is the value onOrgItemClick stored just before calling
        // presenter.checkInviteStatus. safeText is applied wherever it is shown.
        switch (inviteBean.status) {
            // "00" and "04" both show the server message and the manager name; only the "04"
            // confirm also reloads the list.
            case "00":
                new GXAlertDialog.Builder(context)
                        .setTitle(inviteBean.msg)
                        .setMessage("管理员：" + StringUtils.safeText(managerName))
                        .setMessageTextColor(R.color.red)
                        .setPositiveButton("确定", (dialog, p) -> dialog.dismiss())
                        .create()
                        .show();
                break;
            // The "催审" button sends an audit reminder for this org through urgeReview.
            case "01":// 已申请，未审核
                new GXAlertDialog.Builder(context)
                        .setTitle("您的申请已提交，请耐心等待管理员审核")
                        .setMessage("管理员：" + StringUtils.safeText(managerName))
                        .setMessageTextColor(R.color.red)
                        .setNegativeButton("取消", (dialog, p) -> dialog.dismiss())
                        .setPositiveButton("催审", (dialog, p) -> urgeReview(bean, dialog, p))
                        .create()
                        .show();
                break;
            case "02":
                showPendingDialog(inviteBean.telephone);
                break;
            // Reloads the list, posts OrgIdEvent so EventBus subscribers learn the org id, then
            // opens the detail screen with the whole bean serialized in the bundle.
            case "03":// 审核通过
                presenter.loadOrgList();
                EventBus.getDefault().post(new OrgIdEvent(bean.orgId));
                Bundle bundle = new Bundle();
                bundle.putString("orgId", bean.orgId);
                bundle.putString("orgName", bean.orgName);
                bundle.putSerializable("orgInfo", bean);
                ARouter.getInstance().build("/org/OrgDetailActivity").with(bundle).navigation();
                break;
            case "04":
                new GXAlertDialog.Builder(context)
                        .setTitle(inviteBean.msg)
                        .setMessage("管理员：" + StringUtils.safeText(managerName))
                        .setMessageTextColor(R.color.red)
                        .setPositiveButton("确定", (dialog, p) -> confirmAndRefresh(dialog, p))
                        .create()
                        .show();
                break;
        }
    }

    /**
     * Only bean.orgId is used; the dialog and button index are accepted to match the
     * click-listener signature.
     */
    private void urgeReview(OrgDetailsBean bean, DialogInterface dialog, int p) {
        presenter.sendAuditMessage(bean.orgId);
    }

    @Override
    protected String getTitleText() {
        return "我的单位";
    }

    @Override
    protected LoadingRecyclerView getRecyclerView2() {
        return binding.listLayout.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.listLayout.refreshLayout;
    }

    @Override
    protected View getLayoutView2() {
        binding = OrgListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // Load-more is off, so loadData always fetches the whole list and ignores pageIndex.
        return true;
    }

    @Override
    public void onResumeLoad(boolean isResuming) {
        super.onResumeLoad(isResuming);
        // Reloads only when called with isResuming false; otherwise the base handling alone runs.
        if (!isResuming) {
            reload();
        }
    }

    @Override
    protected void bindViews() {
        setupAddButton();
    }

    @Override
    public void showOrgNames(List<OrgDetailsBean> names) {
        // A null or empty list leaves the current layout as it is here and only passes the data on
        // to onDataLoaded.
        if (names != null && !names.isEmpty()) {
            showOrgList();
        }
        onDataLoaded(names);
    }

    @Override
    public void initData() {
        super.initData();
        // Area data comes back later through setAreaData, while loadOutChinaAreas returns its list
        // directly into cachedAreas.
        presenter.loadAreaData();
        cachedAreas = presenter.loadOutChinaAreas();
    }

    @Override
    protected void loadData(int pageIndex) {
        presenter.loadOrgList();
    }

    /**
     * 配置右上角添加按钮
     */
    private void setupAddButton() {
        // The add icon created here is what showContent and showOrgList later hide and show, so
        // bindViews must run before either of them.
        getTitleBar().hideBackButton();
        ImageView rightView = new ImageView(context);
        rightView.setImageResource(R.mipmap.org_icon_add);
        getTitleBar().setRightView(rightView);
        rightView.setOnClickListener(v -> {
            ARouter.getInstance().build("/org/OrgGuideActivity").navigation();
        });
    }

    /**
     * 刷新单位列表并关闭对话框
     */
    private void confirmAndRefresh(DialogInterface dialog, int which) {
        presenter.loadOrgList();
        dialog.dismiss();
    }

    @Override
    public void showContent() {
        if (loadingPage != null) {
            loadingPage.hideLoading();
        }
        // Empty state: hides the list and the add icon and shows the join/create buttons wired in
        // initListeners.
        binding.listLayout.getRootView().setVisibility(View.GONE);
        binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
        getTitleBar().getRightView().setVisibility(View.GONE);
    }

    @Override
    public void showOrgList() {
        if (loadingPage != null) {
            loadingPage.hideLoading();
        }
        binding.listLayout.getRootView().setVisibility(View.VISIBLE);
        binding.emptyLayout.getRoot().setVisibility(View.GONE);
        getTitleBar().getRightView().setVisibility(View.VISIBLE);
    }

    @Override
    protected BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> createAdapter() {
        return new OrgHomeListAdapter();
    }

    @Override
    protected void initListeners() {
        // All five empty-state buttons share the fragment's onClick, which tells them apart by
        // view id.
        binding.emptyLayout.btnJoinOrg.setOnClickListener(this);
        binding.emptyLayout.btnCreateOrg.setOnClickListener(this);
        binding.emptyLayout.btnGatOrg.setOnClickListener(this);
        binding.emptyLayout.btnForeignOrg.setOnClickListener(this);
        binding.emptyLayout.btnCreateGov.setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgDetailsBean item = (OrgDetailsBean) adapter.getData().get(position);
                onOrgItemClick(item);
            }
        });

        // Long-press is always reported as handled, so it never also fires as a normal click.
        adapter.setOnItemLongClickListener((adapter, view, position) ->
                onOrgLongClick(adapter, view, position));
    }

    /**
     * 企业列表长按事件
     */
    private boolean onOrgLongClick(BaseQuickAdapter adapter, View view, int position) {
        OrgDetailsBean item = (OrgDetailsBean) this.adapter.getData().get(position);
        // Certified items ("01") cannot be deleted; every other status goes to the delete
        // confirmation.
        if (StringUtils.isEqual(item.certificationStatus, "01")) {
            return true; // 已认证，不允许删除
        }
        confirmDeleteOrg(item);
        return true;
    }

    /**
     * 单位点击
     */
    private void onOrgItemClick(OrgDetailsBean item) {
        String orgTypeName;
        // The wording only affects the certification texts below: "00" uses the business-licence
        // label, any other orgType the unit-certificate label.
        if (StringUtils.isEqual("00", item.orgType)){
            orgTypeName = "营业执照";
        } else {
            orgTypeName = "单位证件照";
        }
        // Order of checks: registerStatus, then certificationStatus, then
        // enterpriseVerificationStatus, then auditStatus. For example, registerStatus "01",
        // certificationStatus "01", enterpriseVerificationStatus "06" and auditStatus "00" reach
        // the invite check, and registerStatus "02" reaches the delete-and-re-register sheet.
        if (StringUtils.isEqual("01", item.registerStatus)) {
            if (StringUtils.isEqual(item.certificationStatus, "00")) {  // 未认证
                showUncertifiedDialog(item);
            } else if (StringUtils.isEqual(item.certificationStatus, "01")) {  // 已认证
                if ("06".equals(item.enterpriseVerificationStatus)) {
                    if (StringUtils.isEqual(item.auditStatus, "01")) {
                        // Only a manager with an empty areaCode is sent to the supplement prompt;
                        // a non-manager with an empty areaCode still opens the detail screen.
                        if (TextUtils.isEmpty(item.areaCode) && item.hasManagePower()) {
                            showInfoSupplementDialog(item);
                        } else {
                            ARouter.getInstance().build("/org/OrgDetailActivity")
                                    .withString("orgId", item.orgId)
                                    .withString("orgName", item.orgName)
                                    .navigation();
                        }
                    } else {
                        // Stored before the presenter call because the invite dialogs shown from
                        // its answer read this field.
                        this.managerName = item.manageName;
                        presenter.checkInviteStatus(item);
                    }
                } else {
                    // Certified but not at "06": the bank-payment verification code decides the
                    // next step.
                    handleVerificationStatus(item);
                }
            } else if (StringUtils.isEqual(item.certificationStatus, "02")) { // 审核拒绝
                // Type 1 makes the sheet's main button reopen the licence screen for
                // re-certification.
                showOperateDialog(orgTypeName + "审核不通过", item, "重新认证", 1);
            } else {
                showAlert(orgTypeName + "信息正在人工审核中，请耐心等待");
            }
        } else if (StringUtils.isEqual("02", item.registerStatus)) {
            // Type 2 makes the sheet's main button ask for deletion.
            showOperateDialog("单位信息审核不通过", item, "删除重新注册", 2);
        } else {
            showAlert("单位信息正在人工审核中，请耐心等待");
        }
    }

    /**
     * 信息补录
     */
    private void showInfoSupplementDialog(OrgDetailsBean item) {
        new GXHintDialog.Builder(context)
                .setTitle("信息补录")
                .setMessage("为了给您提供更优质的服务，需要您补录单位注册地信息，注册信息您可参见营业执照中住所项，给您带来的不便敬请谅解")
                .setPositiveButton("立即补录", (dialog, which) -> showAreaPicker(item))
                .show();
    }

    /**
     * 区域选择器，选择注册地
     */
    private void showAreaPicker(OrgDetailsBean item) {
        // The lookup must match the data given to setPicker below. "01" items use only options1 on
        // cachedAreas. Other items walk three levels: selections (2, 0, 3) give
        // areas.get(2).getCityList().get(0).getAreaList().get(3).getCode(). A loading dialog is
        // then shown while the presenter submits the code with the item.
        OptionsPickerView areaPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String areaCode;
                if ("01".equals(item.orgType)) {
                    areaCode = cachedAreas.get(options1).getCode();
                } else {
                    AreaListBean parentBean = areas.get(options1);
                    AreaListBean.CityListBean cityListBean = parentBean.getCityList().get(option2);
                    AreaListBean.CityListBean.AreaBean areaBean = cityListBean.getAreaList().get(options3);
                    areaCode = areaBean.getCode();
                }
                showLoadingDialog("正在提交");
                presenter.supplementInfo(areaCode, item);
            }
        }).setTitleText("区域选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(15)
                .setOutSideColor(Color.parseColor("#1a000000"))
                .setDecorView(super.binding.getRootView())
                .build();
        // If the needed list is still null, the method returns and no picker appears; the user
        // gets no feedback.
        if ("01".equals(item.orgType)) {
            if (cachedAreas == null) return;
            areaPicker.setPicker(cachedAreas);
        } else {
            if (areas == null) return;
            areaPicker.setPicker(areas, cityLists, streetLists);
        }
        areaPicker.show();
    }

    // 打款申请中提示
    private void showPaymentPendingDialog(String message) {
        new GXAlertDialog.Builder(context)
                .setTitle("打款申请中")
                .setMessage("根据不同的银行情况，打款时间可能需要30分钟-2个工作日，请您及时查询银行卡收支明细")
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 审核不通过对话框
     *
     * @param message 内容
     * @param type    type：1:证件审核不通过 2:单位信息审核不通过
     */
    private void showOperateDialog(String message, OrgDetailsBean bean, String topText, int type) {
        // The anonymous subclass is created once, so it acts on operateOrg. which 1 (tv1) dials
        // customer service. which 2 (tv2) re-opens the licence screen for type 1 or asks for
        // deletion for type 2.
        if (operateDialog == null) {
            operateDialog = new UnitOperateDialog(context) {
                @Override
                public void onOptionSelected(int which, int type) {
                    super.onOptionSelected(which, type);
                    if (which == 1) {
                        // 使用Intent调起拨号界面
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + OrgHomeFragment.this.context.getResources().getString(R.string.customer_service)));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        OrgHomeFragment.this.context.startActivity(intent);
                    } else if (which == 2) {
                        if (type == 1) {
                            openLicenseActivity(operateOrg);
                        } else if (type == 2) {
                            confirmDeleteOrg(operateOrg);
                        }
                    }
                }
            };
        }
        // Must be assigned before show so the reused callback acts on this bean. The reason goes
        // to the middle line, the title to the bottom line, and the action label to tv2.
        operateOrg = bean;
        operateDialog.setBottomText(message);
        operateDialog.setMiddleText(bean.reason);
        operateDialog.setOperateType(type);
        operateDialog.setTopText(topText);
        operateDialog.show();
    }

    // 申请已提交，等待管理员审核
    private void showPendingDialog(String phone) {
        new GXAlertDialog.Builder(context)
                .setTitle("您的申请已提交，请耐心等待管理员审核\n如需更多帮助，请联系客服为您解决")
                .setMessage("管理员：" + StringUtils.safeText(managerName))
                .setMessageTextColor(R.color.red)
                .setNegativeButton("取消", (dialog, p) -> dialog.dismiss())
                .setPositiveButton("联系客服", (dialog, p) -> callCustomerService(phone, dialog, p))
                .create()
                .show();
    }

    /**
     * 拨打客服电话
     */
    private void callCustomerService(String phone, DialogInterface dialog, int p) {
        // An empty phone from the server falls back to the customer_service string resource.
        if (phone.isEmpty()) {
            String servicePhone = getResources().getString(R.string.customer_service);
            new CallDialog(context, servicePhone).show();
        } else {
            new CallDialog(context, phone).show();
        }
    }

    // 确认删除单位
    private void confirmDeleteOrg(OrgDetailsBean bean) {
        new GXAlertDialog.Builder(context)
                .setTitle("确定删除该单位吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion is sent only after confirmation; this method itself does not
                        // refresh the list.
                        presenter.deleteUnit(bean.orgId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    // 未认证
    private void showUncertifiedDialog(OrgDetailsBean bean) {
        new GXAlertDialog.Builder(context)
                .setTitle("该单位未认证，请立即认证")
                .setMessage("完成单位认证后，可使用单位下所有功能")
                .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openLicenseActivity(bean);
                    }
                }, ContextCompat.getColor(context, R.color.red))
                .setNegativeButton("取消", null)
                .show();

    }

    /**
     * 打款失败提示
     */
    private void showPaymentDialog(String title, String message, OrgDetailsBean bean) {
        // A new sheet is built on every call, so the callback can capture bean directly.
        // operateType is never set here, and with tv1 hidden, only tv2 (reopen authentication) and
        // cancel remain.
        UnitOperateDialog dialog = new UnitOperateDialog(context) {
            @Override
            public void onOptionSelected(int which, int type) {
                super.onOptionSelected(which, type);
                if (which == 2) {
                    openAuthentication(bean);
                }
            }
        };
        dialog.setBottomText(title);
        dialog.setMiddleText(message);
        dialog.setTopText("重新申请打款");
        dialog.hideTopButton();
        dialog.show();
    }

    /**
     * 打开企业认证
     */
    private void openAuthentication(OrgDetailsBean bean) {
        ARouter.getInstance().build("/org/OrgAuthenticationActivity")
                .withString("orgCode", bean.orgCode)
                .withString("orgName", bean.orgName)
                .withString("orgType", bean.orgType)
                .navigation();
    }

    /**
     * 打开企业认证验证页
     */
    private void openAuthenticationVerify(OrgDetailsBean bean) {
        ARouter.getInstance().build("/org/OrgAuthenticationVerifyActivity")
                .withString("orgCode", bean.orgCode)
                .navigation();
    }

    // 营业执照
    private void openLicenseActivity(OrgDetailsBean bean) {
        // Starts the licence screen with the whole bean serialized; navigation gets the fragment's
        // context.
        ARouter.getInstance().build("/org/OrgLicenseActivity")
                .withSerializable("orgInfo", bean)
                .withInt("businessType", 2)
                .navigation(context);
    }

    @Override
    public void initPresenter() {
        presenter = new OrgHomePresenter(new OrgHomeModel(), this);
    }

    @Override
    public void showOrgStatus(OrgDetailsBean item, StatusBean bean) {
        // Result of presenter.checkOrgStatus: "02" shows the fixed payment-in-progress notice,
        // "04" opens the verification page, and any other status shows the failure sheet with a
        // retry.
        switch (bean.status) {
            case "02":
                showPaymentPendingDialog(bean.message);
                break;
            case "04":
                openAuthenticationVerify(item);
                break;
            default:
                showPaymentDialog("企业对公账号打款失败", bean.message, item);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_join_org){
            ARouter.getInstance().build("/org/OrgSearchActivity").navigation(context);
        } else if (v.getId() == R.id.btn_create_org){
            ARouter.getInstance().build("/org/OrgRegisterActivity").navigation(context);
        } else {
            // Foreign and Hong Kong/Macau/Taiwan units share one registration screen, told apart
            // only by the title passed in.
            if (v.getId() == R.id.btn_foreign_org || v.getId() == R.id.btn_gat_org){
                ARouter.getInstance().build("/org/RegistrationInternationalUnitsActivity")
                        .withString("title", v.getId() == R.id.btn_foreign_org ? "创建境外/离岸/外国企业" : "创建港澳台企业")
                        .navigation();
            } else if (v.getId() == R.id.btn_create_gov){
                // Government units reuse the normal registration screen with the isGovOrg flag
                // set.
                ARouter.getInstance().build("/org/OrgRegisterActivity")
                        .withBoolean("isGovOrg", true)
                        .navigation(context);
            }
        }
    }

}
