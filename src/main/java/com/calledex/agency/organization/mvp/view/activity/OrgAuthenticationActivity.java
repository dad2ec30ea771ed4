/*
 * Collects an organization's corporate bank account and starts its authentication. ARouter injects
 * the organization name, code and type in initPresenter. Tapping the bank field opens the bank
 * chooser, and the choice comes back as a BankSelectEvent over EventBus. The Next button checks
 * the bank and account number, asks for confirmation, then hands everything to the presenter. The
 * reply arrives in showBindStatus: status "02" forwards to the remit screen and closes this one,
 * and any other status shows the server message.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.StringUtils;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.org.OrgBindView;

import event.BankSelectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.dialog.GXHintDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.StatusBean;
import com.calledex.agency.organization.mvp.model.OrgAuthenticationModel;
import com.calledex.agency.organization.mvp.presenter.OrgAuthenticationPresenter;

import app.organization.binding.OrgActivityAuthenticationBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/org/OrgAuthenticationActivity")
public class OrgAuthenticationActivity extends BaseLoadingActivity<OrgAuthenticationPresenter> implements OrgBindView {
    @Autowired
    String orgName;
    @Autowired
    String orgCode;
    @Autowired
    String orgType;
    /**
     * These three bank fields stay null until onBankSelected fills them. Only bankName is checked
     * before submitting.
     */
    private String bankAreaCode;
    private String bankId;
    private String bankName;
    OrgActivityAuthenticationBinding binding;

    @Override
    protected View createContentView() {
        binding = OrgActivityAuthenticationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getTitleBarColor() {
        return R.color.org_register_status_bar;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "企业认证";
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        showLoading2();
        getTitleBar().setBgColor(R.drawable.org_bg_regist_org_title);
        getTitleBar().applyStyle();

        binding.tvOrgName.setText(orgName);
        binding.tvOrgCode.setText(orgCode);
        binding.tvAccountName.setText(orgName);
        // Type "02" swaps in a different flow image; every other type keeps the layout's default.
        if ("02".equals(orgType)) {
            binding.ivOrgFlow.setImageResource(R.mipmap.icon_org_flow_authentication_gov);
        }
        // Type "00" labels the code as the unified social credit code; any other type uses the
        // padded unit-code label.
        if (StringUtils.isEqual("00", orgType)) {
            binding.tvOrgCodeTitle.setText("统一社会信用代码");
        } else {
            binding.tvOrgCodeTitle.setText("            单位编码");
        }
        // The support QQ string is inserted into the formatted hint resource.
        String qq = getString(R.string.my_customer_qq);
        binding.authenticationHint.setText(getString(R.string.org_authentication_hint, qq));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        // Fills orgName, orgCode and orgType from the intent extras. They stay null until this
        // runs, so initView only shows real values if this has already happened.
        ARouter.getInstance().inject(this);
        presenter = new OrgAuthenticationPresenter(new OrgAuthenticationModel(), this);
    }

    @Override
    public void initListener() {
        binding.btnNext.setOnClickListener(this);
        binding.tvBankName.setOnClickListener(this);
    }

    /**
     * Delivered on the main thread because it writes to a TextView. Events arrive only while this
     * activity is registered; onDestroy unregisters it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankSelected(BankSelectEvent event) {
        bankAreaCode = event.bankAreaCode;
        bankId = event.bankId;
        bankName = event.bankName;
        binding.tvBankName.setText(bankName);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_bank_name) {
            // chooseType 1 is passed to the chooser, which sends its pick back as a
            // BankSelectEvent.
            ARouter.getInstance().build("/org/BankChooseActivity")
                    .withInt("chooseType", 1)
                    .navigation();
        } else if (v.getId() == R.id.btn_next) {
            // The bank is checked before the card number, so at most one toast appears per tap.
            if (TextUtils.isEmpty(bankName)) {
                showToastMessage("请选择对公账号开户行");
                return;
            }
            // Only an empty field is rejected. A value made of spaces passes here and is sent as
            // an empty string after the trim in submitAuthentication.
            if (TextUtils.isEmpty(binding.tvCardNumber.getText())) {
                showToastMessage("请输入公司对公账号");
                return;
            }
            // Nothing is submitted until the user presses the confirm button in this dialog; the
            // return button only closes it.
            showWarningDialog();
        }
    }

    private void showWarningDialog() {
        new GXHintDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("同一企业/银行账号24小时内仅可申请两次,请仔细核对信息是否正确无误。")
                .setPositiveButton("确认无误", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitAuthentication();
                    }
                })
                .setNegativeButton("返回修改", null)
                .show();
    }

    private void submitAuthentication() {
        showLoadingDialog("正在提交");
        // The argument order is code, name, trimmed account, bank id, area code, bank name. The
        // result comes back through showBindStatus.
        presenter.submitOrgAuthentication(orgCode, orgName, binding.tvCardNumber.getText().toString().trim(), bankId, bankAreaCode, bankName);
    }

    @Override
    public void showBindStatus(StatusBean bean) {
        // A switch on a String throws NullPointerException if status is null.
        switch (bean.status) {
            case "02":
                ARouter.getInstance().build("/org/OrgAuthenticationRemitActivity")
                        .withString("orgCode", orgCode)
                        .withString("orgName", orgName)
                        .withString("orgType", orgType)
                        .withString("accountNumber", binding.tvCardNumber.getText().toString().trim())
                        .navigation();
                // Finishing means Back from the remit screen does not return to this form.
                finish();
                break;
            default:
                showAlert(bean.message);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches isEventBusEnabled returning true, so this activity stops getting bank events
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
