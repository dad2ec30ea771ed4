/*
 * Lets the user pick which identity handles a scanned QR code, then routes to the next step by the
 * code's type. The QR details arrive in qrCodeBean, which ARouter injection fills in initPresenter
 * before the presenter is built, and every later step reads them. The presenter loads the identity
 * list, and for type "02" it also loads the sign service config. On submit, type "01" goes through
 * verifyIdentity (CA-cert login page, fingerprint or password token) and type "02" asks the
 * presenter for the seal status. Presenter callbacks then show dialogs, navigate to other routes
 * or finish the page.
 */
package com.calledex.agency.scan.mvp.view.activity;

import app.common.DateFormatUtil;
import app.common.DigestUtil;
import app.common.SystemInfoUtils;
import app.errors.ResultInfo;
import app.scan.ScanView;
import app.scan.ui.IdentityBinding;

import android.content.DialogInterface;
import android.text.Html;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.IDialog;
import com.calledex.agency.common.dialog.PasswordDialog;
import com.calledex.agency.common.dialog.SYDialog;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.util.FingerPrintManager;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.scan.R;
import com.calledex.agency.scan.bean.QrCodeBean;
import com.calledex.agency.scan.bean.ScanUserInfoBean;
import com.calledex.agency.scan.bean.SignServiceConfigBean;
import com.calledex.agency.scan.mvp.model.ScanIdentityModel;
import com.calledex.agency.scan.mvp.presenter.ScanIdentityPresenter;
import com.calledex.agency.scan.mvp.view.adapter.ScanIdentityAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 扫码选择身份页
 * </p>
 */
@Route(path = "/scan/ScanIdentityActivity")
public class ScanIdentityActivity extends LoadHelperActivity<ScanIdentityPresenter, ScanUserInfoBean> implements ScanView {
    /**
     * Inflated in createContentView. getLoadingRecyclerView, bindEvents and findViews read its
     * views, so it must exist before they run.
     */
    IdentityBinding binding;
    /**
     * The same instance createAdapter returns, kept so the page can read the selected identity and
     * pass it the sign service config.
     */
    ScanIdentityAdapter identityAdapter;
    //二维码详情

    @Autowired
    QrCodeBean qrCodeBean;


    /**
     * Centered dialog at 80% of the screen width, set non-cancelable both inside and outside, so
     * it is meant to close through the examine button wired in showFailDialogContent. exitReason
     * becomes its title.
     */
    private void showApplyCertDialog(String exitReason) {
        new SYDialog.Builder(appContext)
                .setAnimStyle(R.style.AnimUp)
                .setDialogView(R.layout.dialog_apply_cert)
                .setBuildChildListener((iDialog, view, layoutRes) -> {
                    showFailDialogContent(exitReason, iDialog, view, layoutRes);
                })
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setGravity(Gravity.CENTER)
                .setScreenWidthP(0.8f)
                .show();
    }

    /**
     * Fills the dialog view with the fail icon and a bold title set to the given text, and makes
     * the examine button leave for the main page.
     */
    private static void showFailDialogContent(String content, IDialog iDialog, View view, int layoutRes) {
        TextView tvTitle = view.findViewById(R.id.title);
        ImageView tvImg = view.findViewById(R.id.img);
        tvImg.setImageResource(R.mipmap.icon_fail);
        tvTitle.setText(content);
        tvTitle.getPaint().setFakeBoldText(true);
        view.findViewById(R.id.examine).setOnClickListener(v -> {
            navigateToMainAfterSwitch(iDialog, v);
        });
    }

    /**
     * Dismisses the dialog, posts the org-tab switch event on the default EventBus, then routes to
     * the main page.
     */
    private static void navigateToMainAfterSwitch(IDialog iDialog, View v) {
        iDialog.dismiss();
        EventBus.getDefault().post(ResultInfo.of("event_switch_org_tab", null));
        ARouter.getInstance().build("/main/MainActivity").navigation();
    }

    @Override
    public void showSignServiceConfig(SignServiceConfigBean bean) {
        // Requested only from findViews, and only for QR type "02"; the adapter keeps the config.
        identityAdapter.setSignServiceConfig(bean);
    }

    @Override
    public void showContent() {
        // Every call opens the no-unit dialog right after the base content is shown, whatever the
        // list data holds.
        super.showContent();
        showApplyCertDialog("您未加入任何单位，请先在“我的单位”加入或注册单位！");
    }

    @Override
    public void showSealMissing() {

        // Passes the QR details and the selected identity on to the signing page, then finishes so
        // that back does not return here.
        ARouter.getInstance().build("/scan/ScanSignSealActivity")
                .withSerializable("qrCodeBean", qrCodeBean)
                .withSerializable("userInfoBean", identityAdapter.getSelectedUser())
                .navigation();
        finish();
    }


    @Override
    protected BaseQuickAdapter<ScanUserInfoBean, BaseViewHolder> createAdapter() {
        // The adapter is stored before it is returned so other methods can reach the selection.
        identityAdapter = new ScanIdentityAdapter();
        return identityAdapter;
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.rvList;
    }

    @Override
    protected void bindEvents() {
        binding.submit.setOnClickListener(this);
    }

    @Override
    protected void findViews() {
        // Html.fromHtml renders the platform name in a brown font inside the prompt.
        binding.tvInfo.setText(Html.fromHtml("正在使用<font color='#7D5821'>" + qrCodeBean.getPlatformName() + "</font>，请选择用户"));
        // Types other than "01" (login) and "02" (sign) keep the default title and load no config.
        switch (qrCodeBean.getQRCodeType()) {
            case "01":
                getTitleBar().setTitleText("扫码登录");
                break;
            case "02":
                getTitleBar().setTitleText("扫码签章");
                presenter.loadSignServiceConfig(qrCodeBean);
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData(int pageNum) {
        // pageNum is ignored because load more is disabled, so the whole list comes from one
        // request keyed by the QR ids and type.
        presenter.loadScanUserInfo(qrCodeBean.getPId(), qrCodeBean.getTId(), qrCodeBean.getQRCodeType());
    }

    @Override
    public void showMessage(String password) {
        // Certificate-password error dialog: its message is the parameter, retry reopens the
        // password dialog, and forgot-password opens the cert password page without closing this
        // one.
        new GXAlertDialog.Builder(appContext)
                .setTitle("证书密码错误")
                .setMessage(password)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showPasswordDialog();
                    }
                })
                .setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance().build("/cert/CertPasswordActivity").navigation();
                    }
                })
                .show();
    }

    @Override
    public void initPresenter() {
        // Injection must come first because it fills qrCodeBean, which findViews, loadData and the
        // clicks all read.
        ARouter.getInstance().inject(this);
        presenter = new ScanIdentityPresenter(new ScanIdentityModel(), this);
    }

    @Override
    public void onBackPressed() {
        // Reports cancellation with status "00", an empty fourth argument and a user-exit reason
        // before closing. The no-seal and warning dialogs also leave through here.
        presenter.cancelVerify(qrCodeBean.getPId(), qrCodeBean.getTId(), "00", "", "用户主动退出");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Submit needs a selected identity; with none, a toast asks for one and nothing is sent.
        if (v.getId() == R.id.submit) {
            if (identityAdapter.getSelectedUser() == null) {
                showToastMessage("请选择身份");
                return;
            }
            // Type "01" verifies the login identity. Type "02" checks the seal status for the
            // selected org id and platform code. Any other type does nothing.
            switch (qrCodeBean.getQRCodeType()) {
                case "01":
                    verifyIdentity();
                    break;
                case "02":
                    presenter.checkSealStatus(identityAdapter.getSelectedUser().getOrgId(), qrCodeBean.getPlatformCode());
                    break;
            }
        }
    }


    /**
     * When the QR requires a CA cert ("01"), the cert login page takes over and this page
     * finishes. Otherwise fingerprint is tried if it is ready. A closed fingerprint prompt, or a
     * device that is not ready, falls back to the password dialog.
     */
    private void verifyIdentity() {
        if ("01".equals(qrCodeBean.getRequiredCACert())) {
            ARouter.getInstance().build("/scan/ScanLoginActivity")
                    .withSerializable("qrCodeBean", qrCodeBean)
                    .withSerializable("userInfoBean", identityAdapter.getSelectedUser())
                    .navigation();
            finish();
        } else {
            if (FingerPrintManager.getInstance().isReadyToVerify(appContext)) {
                FingerPrintManager.getInstance().setListener(new FingerPrintManager.OnFingerPrintListener() {
                    @Override
                    public void onSuccess() {
                        showDefaultLoading();
                        // The token is a digest of "mode&loginId&timestamp", with a 14-digit
                        // yyyyMMddHHmmss timestamp. Example: "02&<base64 device id>&<14 digits>".
                        String timestamp = DateFormatUtil.format("yyyyMMddHHmmss", System.currentTimeMillis() + "");
                        String loginId = Base64.encodeToString(SystemInfoUtils.getDeviceId().getBytes(), Base64.NO_WRAP);
                        String content = "02" + "&" + loginId + "&" + timestamp;
                        String certToken = DigestUtil.digest(content);
                        // Mode "02" marks the fingerprint path; the presenter gets each part plus
                        // the digest.
                        presenter.checkVerifyStatus("02", loginId, timestamp, certToken);
                    }

                    @Override
                    public void onClose() {
                        showPasswordDialog();
                    }
                }).verify(appContext);
            } else {
                showPasswordDialog();
            }

        }

    }

    /**
     * Password path: mode "01", with loginId set to the Base64 of the typed text, then the same
     * timestamp and digest scheme as the fingerprint path. Example: typed "abc" gives loginId
     * "YWJj" and content "01&YWJj&" followed by the timestamp.
     */
    private void showPasswordDialog() {
        new PasswordDialog(this) {
            @Override
            public void passwordInput(String txt) {
                showDefaultLoading();
                String timestamp = DateFormatUtil.format("yyyyMMddHHmmss", System.currentTimeMillis() + "");
                String loginId = Base64.encodeToString(txt.getBytes(), Base64.NO_WRAP);
                String content = "01" + "&" + loginId + "&" + timestamp;
                String certToken = DigestUtil.digest(content);
                presenter.checkVerifyStatus("01", loginId, timestamp, certToken);
                // Dismissed once the request is sent, leaving the loading indicator on screen.
                dismiss();
            }
        }.show();
    }


    @Override
    public void showToast(String msg) {
        // Sends the cert application for the selected identity, with three null fields and msg as
        // the last argument. A selected identity must exist here, since its fields are read
        // directly.
        presenter.submitCertApply(qrCodeBean.getPId(), qrCodeBean.getTId(), qrCodeBean.getQRCodeType(),
                identityAdapter.getSelectedUser().getLoginUserType(),
                identityAdapter.getSelectedUser().getOrgId(), null, null, null, msg);
    }


    @Override
    public void showNoSealDialog() {
        // Person users ("01") and managers ("01") get the set-up wording with a make-now button;
        // anyone else gets the apply wording with an apply-now button.
        boolean isPerson = "01".equals(identityAdapter.getSelectedUser().getLoginUserType());
        String title = isPerson || "01".equals(identityAdapter.getSelectedUser().getIsManager()) ? "你尚未设置印章或已有印章在当前平台不可用" : "你尚未申请印章或已有印章在当前平台不可用";
        String negativeButton = isPerson || "01".equals(identityAdapter.getSelectedUser().getIsManager()) ? "立即制作" : "立即申请";
        new GXAlertDialog.Builder(appContext)
                .setTitle(title)
                .setPositiveButton(negativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Person users go to the personal seal page. Others go to the org seal
                        // page with their org info and a from-scan flag. Both pages open with
                        // pageType 1.
                        if ("01".equals(identityAdapter.getSelectedUser().getLoginUserType())) {
                            ARouter.getInstance().build("/seal/PersonSealHomeActivity")
                                    .withInt("pageType", 1).navigation();
                        } else {
                            ARouter.getInstance().build("/seal/OrgSealActivity")
                                    .withInt("pageType", 1)
                                    .withSerializable("orgInfo", identityAdapter.getSelectedUser().getOrgInfo())
                                    .withBoolean("is_from_scan_page", true).navigation();
                        }
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Exit goes through onBackPressed, so the cancellation is reported before
                        // the page closes.
                        onBackPressed();
                    }
                }).show();
    }

    @Override
    protected View createContentView() {
        binding = IdentityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    public void hideProgress() {
        // Success ends this page with a toast.
        showToastMessage("操作成功");
        finish();
    }

    @Override
    public void showScanUserInfo(List<ScanUserInfoBean> data) {
        // Marks the first type "02" entry and the first type "01" entry with setFirst(true), then
        // shows the list; entries of other types are never marked. Example: types [02, 02, 01]
        // mark indices 0 and 2.
        for (ScanUserInfoBean userInfoBean : data) {
            if ("02".equals(userInfoBean.getLoginUserType())) {
                userInfoBean.setFirst(true);
                break;
            }
        }
        for (ScanUserInfoBean userInfoBean : data) {
            if ("01".equals(userInfoBean.getLoginUserType())) {
                userInfoBean.setFirst(true);
                break;
            }
        }
        setListData(data);
    }


    @Override
    public void showWarning(String message) {
        // The confirm button leaves through onBackPressed, which reports the cancellation.
        new GXAlertDialog.Builder(appContext)
                .setTitle(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                }).show();
    }

    @Override
    protected String getTitleText() {
        return "选择身份";
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // This page has no refresh layout.
        return null;
    }
}
