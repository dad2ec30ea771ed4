/*
 * Screen where the user confirms bank-transfer authentication by typing the small amount paid into
 * the organization's account. initData reads orgCode from the intent and asks the presenter for
 * the authentication record, which comes back in onAuthRecordLoaded to fill in the bank details
 * and instructions. A TextWatcher keeps the amount field in a two-decimal money form. The commit
 * button checks for input and shows a three-attempt warning, and submitVerify then sends the
 * normalized amount with orgCode. The presenter's answer arrives in onStatusUpdated, whose status
 * code decides whether the result dialog also closes the screen.
 */
package com.calledex.agency.organization.mvp.view.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.org.AuthRecordView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.GXHintDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.AuthenticationRecord;
import com.calledex.agency.organization.bean.StatusBean;
import com.calledex.agency.organization.mvp.model.OrgAuthenticationVerifyModel;
import com.calledex.agency.organization.mvp.presenter.OrgAuthenticationVerifyPresenter;

import java.math.BigDecimal;

import app.organization.binding.AuthVerifyBinding;

@Route(path = "/org/OrgAuthenticationVerifyActivity")
public class OrgAuthenticationVerifyActivity extends BaseLoadingActivity<OrgAuthenticationVerifyPresenter> implements AuthRecordView {

    /**
     * Organization code from the intent's "orgCode" extra; it is used both to load the record and
     * to submit the amount.
     */
    String orgCode;

    private AuthenticationRecord authenticationRecord;

    /**
     * View binding created in createContentView; every view access in this class goes through it.
     */
    AuthVerifyBinding binding29;

    @Override
    public void initView() {

    }


    /**
     * 点击提交按钮
     */
    private void submitVerify() {
        showLoadingDialog("正在验证");

        String amount = "";
        try {
            // Truncates rather than rounds to two decimals, so "1.5" becomes "1.50" and "0.039"
            // becomes "0.03"; toPlainString keeps the result out of exponent notation.
            amount = new BigDecimal(binding29.etAmount.getText().toString()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        } catch (Exception exception) {
            // Text that BigDecimal cannot parse is sent unchanged.
            amount = binding29.etAmount.getText().toString();
        }

        presenter.submitVerification(amount, orgCode);
    }

    /**
     * 显示结果
     */
    private void showResultDialog(String message, boolean finishActivity) {
        new GXAlertDialog.Builder(appContext)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finishActivity is captured when the dialog is built, so the choice to
                        // close is fixed before the user taps.
                        if (finishActivity) {
                            finish();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onStatusUpdated(StatusBean status) {

        // Status "06" is treated as success and "05" as a final failure, and both close the screen
        // after the dialog; any other code shows the server message and keeps the screen open so
        // another amount can be entered.
        switch (status.status) {
            case "06":
                showResultDialog("验证成功", true);
                break;
            case "05":
                showResultDialog(status.message, true);
                break;
            default:
                showResultDialog(status.message, false);

                break;
        }
    }

    @Override
    protected View createContentView() {
        binding29 = AuthVerifyBinding.inflate(getLayoutInflater());
        return binding29.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "企业认证";
    }

    @Override
    public void initData() {
        orgCode = getIntent().getStringExtra("orgCode");
        presenter.loadAuthenticationRecord(orgCode);

    }

    @Override
    public void initPresenter() {
        presenter = new OrgAuthenticationVerifyPresenter(new OrgAuthenticationVerifyModel(), this);
    }

    /**
     * 显示认证记录信息
     *
     * @param record 信息主体
     */
    @Override
    public void onAuthRecordLoaded(AuthenticationRecord record) {
        showLoading2();
        authenticationRecord = record;
        binding29.tvBankName.setText(record.getBranchBankName());
        binding29.tvCardNumber.setText(record.getBankAccount());
        // The account-name row shows the organization name from the record.
        binding29.tvAccountName.setText(record.getOrgName());
        binding29.tvHintOne.setText("1、请联系您的对公银行账户管理员，查询到账金额。请关注：到账金额为0.01元～2.00元之间，打款方为：“天威诚信”或“网银在线（北京）科技有限公司”。");
        binding29.tvHintTwo.setText("2、根据不同银行到账情况，到账时间可能需要30分钟～2个工作日。如未查询到账，可稍后再进行查询。");
        binding29.tvHintThree.setText("3、收到转账金额后，请在有效期内及时在APP端提交认证（如收到0.03元，则输入0.03），验证通过即可完成对公企业打款认证。");
    }

    @Override
    public void setListeners() {
        // Clicks go to onClick below, which acts only on the btn_commit id.
        binding29.btnCommit.setOnClickListener(this);
        binding29.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 去掉开头多余的“0”
                if (s.toString().length() > 1 && s.charAt(0) == '0'
                        && s.charAt(1) != '.') {
                    // Drops a leading zero that is not followed by a dot, so "05" becomes "5"
                    // while "0.5" is kept. setText re-enters this watcher, and "5" passes every
                    // check, so the recursion stops. The cursor moves back one place for the
                    // removed character.
                    String newS = s.toString().substring(1);
                    binding29.etAmount.setText(newS);
                    binding29.etAmount.setSelection(start + count - 1);

                }

                // Text starting with a dot is replaced by "0." with the cursor after the dot; the
                // return skips the decimal check because setText has already re-run this watcher
                // on the new text.
                if (s.toString().startsWith(".")) {
                    binding29.etAmount.setText("0.");
                    binding29.etAmount.setSelection(2);
                    return;
                }

                // 删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // The count of digits after the dot is the length minus one minus the dot
                    // index. For "1.234" that is 5-1-1=3, so the text is cut to subSequence(0, 4),
                    // giving "1.23", and the cursor goes to the end.
                    if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        binding29.etAmount.setText(s);
                        binding29.etAmount.setSelection(s.length());
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_commit) {
            // An empty field is rejected before any dialog, but non-numeric text still reaches
            // submitVerify.
            if (TextUtils.isEmpty(binding29.etAmount.getText())) {
                showToastMessage("请输入打款金额");
                return;
            }

            // Submission happens only from the dialog's positive button; the negative button has
            // no listener and just closes the dialog.
            new GXHintDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("银行打款最多允许验证三次，三次验证均失败后，需重新提交银行账号信息进行打款及验证")
                    .setPositiveButton("立即验证", (dialog, which) -> submitVerify())
                    .setNegativeButton("稍后验证", null)
                    .show();
        }
    }
}
