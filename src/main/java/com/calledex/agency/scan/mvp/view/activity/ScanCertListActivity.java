/*
 * Lets the user pick a certificate for a scanned QR request, verifies them by fingerprint or
 * password, and submits the choice. Fields from the launching intent are injected in
 * initPresenter, and findViews sets the title from them. Each onResume reloads the single-page
 * list through loadData into showCertList, which leaves the empty case to a subclass's
 * showNoCertState. Submitting requires a selected certificate and then sends a signed verification
 * request. The SignContractView callbacks continue from there: showMessage offers a password
 * retry, and showToast submits the application with the selected certificate. Every exit through
 * onBackPressed first reports the request as cancelled through the presenter.
 */
package com.calledex.agency.scan.mvp.view.activity;

import app.common.DateFormatUtil;
import app.common.DigestUtil;
import app.common.SystemInfoUtils;

import android.content.DialogInterface;
import android.text.Html;
import android.util.Base64;
import android.view.View;

import app.scan.SignContractView;
import app.scan.ui.CertListBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.PasswordDialog;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.util.FingerPrintManager;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.scan.R;
import com.calledex.agency.scan.bean.QrCodeBean;
import com.calledex.agency.scan.bean.ScanUserInfoBean;
import com.calledex.agency.scan.mvp.model.ScanCertListModel;
import com.calledex.agency.scan.mvp.presenter.ScanCertListPresenter;
import com.calledex.agency.scan.mvp.view.adapter.ScanCertListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import router.RouterManager;

import java.util.List;

public abstract class ScanCertListActivity extends LoadHelperActivity<ScanCertListPresenter, CertListBean> implements SignContractView {
    CertListBinding binding;
    /**
     * These three fields are set by RouterManager.inject in initPresenter. qrCodeBean is used
     * without a null check everywhere, so the launching intent must carry it.
     */
    @Autowired
    IUserService userService;
    @Autowired
    QrCodeBean qrCodeBean;
    @Autowired
    ScanUserInfoBean userInfoBean;
    /**
     * Kept as a typed field so the selected certificate can be read both on submit and in
     * showToast.
     */
    ScanCertListAdapter certListAdapter;
    private GXAlertDialog personCertHandleDialog;
    private GXAlertDialog orgCertHandleDialog;
    private GXAlertDialog applyCertDialog;

    @Override
    protected boolean isLoadMoreDisabled() {
        // Only the first page is ever asked for, and loadData ignores its page argument in any
        // case.
        return true;
    }

    @Override
    protected BaseQuickAdapter<CertListBean, BaseViewHolder> createAdapter() {
        certListAdapter = new ScanCertListAdapter();
        return certListAdapter;
    }

    @Override
    public void showCertList(List<CertListBean> bean) {
        setListData(bean);
        // setListData runs even for an empty list, and only after that does the subclass show its
        // empty state.
        if (bean.size() == 0) {
            showNoCertState();
        }
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyUnit;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void bindEvents() {
        binding.rlSubmit.setOnClickListener(this);
    }

    @Override
    protected void findViews() {
        // The platform name is wrapped in a font tag coloured #7D5821. For platform X the title
        // reads "Using X, please choose a certificate" in the screen's language, with only X
        // coloured.
        binding.title.setText(Html.fromHtml("正在使用" + "<font color='#7D5821'>" + qrCodeBean.getPlatformName() + "</font>" + "，请选择证书"));
        if (userInfoBean != null) {
            // Login user type "01" labels the list as personal certificates, and any other value,
            // including null, as unit certificates. Without user info, the label keeps its layout
            // text.
            binding.certType.setText("01".equals(userInfoBean.getLoginUserType()) ? "个人证书" : "单位证书");
        }
    }

    @Override
    protected void loadData(int page) {
        // The page number is not used. Without user info, the org id and the login user type are
        // sent as null.
        presenter.loadCertList(qrCodeBean.getPId(), qrCodeBean.getTId(), qrCodeBean.getQRCodeType(),
                userInfoBean != null ? userInfoBean.getOrgId() : null,
                userInfoBean != null ? userInfoBean.getLoginUserType() : null);
    }

    @Override
    protected View createContentView() {
        binding = CertListBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void showMessage(String toastMessage) {
        // Retry reopens the password dialog. Forgot password opens the certificate password screen
        // and leaves this screen open underneath.
        new GXAlertDialog.Builder(appContext)
                .setTitle("证书密码错误")
                .setMessage(toastMessage)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showPasswordDialog();
                    }
                }).setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RouterManager.getInstance().build("/cert/CertPasswordActivity").navigation();
            }
        })
                .show();
    }


    @Override
    public void initPresenter() {
        // Injection must happen before the presenter is created and before anything reads
        // qrCodeBean or userInfoBean.
        RouterManager.getInstance().inject(this);
        presenter = new ScanCertListPresenter(new ScanCertListModel(), this);
    }

    private void showPasswordDialog() {
        new PasswordDialog(this) {
            @Override
            public void passwordInput(String password) {
                ScanCertListActivity.this.showDefaultLoading();
                // The timestamp is built from the current time in milliseconds using the
                // yyyyMMddHHmmss pattern, and the same string is both signed and sent.
                String timestamp = DateFormatUtil.format("yyyyMMddHHmmss",
                        "" + System.currentTimeMillis());
                String pwd = Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);
                // This is the password path, verify mode "01". For example, the password "abc" is
                // Base64-encoded to "YWJj", and the digest is taken over "01&YWJj&" followed by
                // the timestamp, which ties the mode, the encoded secret and the time together.
                String signature = DigestUtil.digest("01&" + pwd + "&" + timestamp);
                ScanCertListActivity.this.presenter.checkVerifyStatus("01", pwd, timestamp, signature);
                // The dialog closes as soon as the request starts; showMessage's retry button is
                // what brings it back.
                dismiss();
            }
        }.show();
    }

    /**
     * Each subclass decides how an empty list is shown; the apply, org-handle and person-handle
     * dialog helpers here are available for that.
     */
    protected abstract void showNoCertState();

    protected void showApplyDialog() {
        // The dialog is built once and reused. The isShowing check stops repeated empty loads,
        // such as one on each onResume, from stacking several copies.
        if (applyCertDialog == null) {
            applyCertDialog = new GXAlertDialog.Builder(appContext)
                    .setTitle("提示")
                    .setMessage("暂无可用证书")
                    .setPositiveButton("去申请", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Apply opens the org member screen with the org id and name plus the
                            // QR's platform and tool codes. Cancel leaves through onBackPressed,
                            // so it also cancels the verification.
                            RouterManager.getInstance().build("/cert/OrgCertMemberActivity")
                                    .withString("orgId", userInfoBean.getOrgId())
                                    .withString("orgName", userInfoBean.getOrgName())
                                    .withString("platformCode", qrCodeBean.getPlatformCode())
                                    .withString("toolCode", qrCodeBean.getToolCode())
                                    .navigation();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                        }
                    }).create();
        }
        if (!applyCertDialog.isShowing()) {
            applyCertDialog.show();
        }
    }

    protected void showOrgHandleDialog() {
        if (orgCertHandleDialog == null) {
            orgCertHandleDialog = new GXAlertDialog.Builder(appContext)
                    .setTitle("提示")
                    .setMessage("暂无可用证书")
                    .setPositiveButton("去办理", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // customerType 2 carries the org id and name. The person variant below
                            // sends 1 and leaves out the org fields.
                            RouterManager.getInstance().build("/cert/HandleCertActivity")
                                    .withInt("customerType", 2)
                                    .withString("orgId", userInfoBean.getOrgId())
                                    .withString("orgName", userInfoBean.getOrgName())
                                    .withString("platformCode", qrCodeBean.getPlatformCode())
                                    .withString("toolCode", qrCodeBean.getToolCode())
                                    .navigation(appContext);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                        }
                    }).create();
        }
        if (!orgCertHandleDialog.isShowing()) {
            orgCertHandleDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Sends status "00" with an empty code and a user-exit reason before the activity closes.
        // Every dialog button that calls onBackPressed passes through here too.
        presenter.cancelVerify(qrCodeBean.getPId(), qrCodeBean.getTId(), "00", "", "用户主动退出");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; only the submit row starts verification.
        super.onClick(v);
        if (v.getId() == R.id.rl_submit) {
            CertListBean certBean = certListAdapter.getSelectedCert();
            if (null == certBean) {
                showToastMessage("请选择证书");
                return;
            }
            // When fingerprint is available, a successful scan signs with mode "02", and closing
            // the prompt falls back to the password dialog. Otherwise the password dialog opens
            // directly.
            if (FingerPrintManager.getInstance().isReadyToVerify(appContext)) {
                FingerPrintManager.getInstance()
                        .setListener(new FingerPrintManager.OnFingerPrintListener() {
                            @Override
                            public void onClose() {
                                showPasswordDialog();
                            }

                            @Override
                            public void onSuccess() {
                                showDefaultLoading();
                                String timestamp = DateFormatUtil.format("yyyyMMddHHmmss",
                                        "" + System.currentTimeMillis());
                                // Fingerprint mode uses the Base64-encoded device id as the
                                // secret, so the signed input is "02&", then that value, then "&"
                                // and the timestamp.
                                String pwd = Base64.encodeToString(SystemInfoUtils.getDeviceId().getBytes(), Base64.NO_WRAP);
                                String signature = DigestUtil.digest("02&" + pwd + "&" + timestamp);
                                presenter.checkVerifyStatus("02", pwd, timestamp, signature);
                            }
                        }).verify(appContext);
            } else {
                showPasswordDialog();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list, for example after returning from the apply
        // or handle screens.
        reloadFirstPage();
    }

    protected void showPersonHandleDialog() {
        if (personCertHandleDialog == null) {
            personCertHandleDialog = new GXAlertDialog.Builder(appContext)
                    .setTitle("提示")
                    .setMessage("暂无可用证书")
                    .setPositiveButton("去办理", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RouterManager.getInstance().build("/cert/HandleCertActivity")
                                    .withInt("customerType", 1)
                                    .withString("platformCode", qrCodeBean.getPlatformCode())
                                    .withString("toolCode", qrCodeBean.getToolCode())
                                    .navigation(appContext);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                        }
                    }).create();
        }
        if (!personCertHandleDialog.isShowing()) {
            personCertHandleDialog.show();
        }
    }

    @Override
    public void showToast(String toastMessage) {
        // Submits the application: the selected certificate's CA type, CA org type and algorithm,
        // plus the message received here, go to submitCertApply. A certificate must still be
        // selected and userInfoBean must be present.
        CertListBean certBean = certListAdapter.getSelectedCert();

        presenter.submitCertApply(qrCodeBean.getPId(), qrCodeBean.getTId(), qrCodeBean.getQRCodeType(),
                userInfoBean.getLoginUserType(), userInfoBean.getOrgId(),
                certBean.getCaType(), certBean.getCaOrgType(), certBean.getAlgorithmType(), toastMessage);
    }

    @Override
    public void showSignError(String message) {
        // Both the error dialog and the warning dialog have a single button that leaves through
        // onBackPressed, which cancels the verification.
        new GXAlertDialog.Builder(appContext)
                .setTitle(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public void showWarning(String warning) {
        new GXAlertDialog.Builder(appContext)
                .setTitle(warning)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                })
                .show();
    }
}
