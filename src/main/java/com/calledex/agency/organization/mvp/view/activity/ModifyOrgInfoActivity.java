/*
 * Edits an organization's name and code and its legal person's name and ID number, starting from
 * the OrgDetailsBean passed in the "orgInfo" extra. submitChanges checks the fields and sends them
 * with the current user id to the presenter; on success onLeave shows a confirmation dialog and
 * posts a LicenseUploadedEvent, while validation messages appear as toasts through
 * showLeaveReason. Pressing the dialog's button writes the edited values back into the same bean
 * and returns it as the activity result. A "bundle_Type" of 1 hides the unit section, locks the
 * name field and also posts a PersonalCompleteEvent on finish.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.EditTextUtils;
import app.common.StringUtils;
import app.common.SpUtils;
import app.common.ToastUtils;

import event.LicenseUploadedEvent;

import app.org.OrgLeaveView;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.bean.event.PersonalCompleteEvent;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.mvp.model.ModifyOrgInfoModel;
import com.calledex.agency.organization.mvp.presenter.ModifyOrgInfoPresenter;

import app.organization.binding.ModifyOrgInfoBinding;

/**
 * @Description 修改单位信息页面
 **/

@Route(path = "/org/ModifyOrgInfoActivity")
public class ModifyOrgInfoActivity extends BaseMvpActivity<ModifyOrgInfoPresenter> implements OrgLeaveView {

    ModifyOrgInfoBinding binding;

    private OrgDetailsBean orgDetails;
    /**
     * True when orgDetails.isLegal is "01"; then the legal-person fields are not checked for
     * emptiness on submit and the admin section is not made visible.
     */
    private boolean legalFieldsLocked;
    /**
     * 0 unless the intent carries "bundle_Type"; only the value 1 changes behaviour, in initView
     * and in finishWithResult.
     */
    private int bundleType = 0;
    /**
     * Label for the code field, chosen from orgType in initView and reused in the empty-code error
     * message and in the hint.
     */
    private String orgCodeLabel = "统一社会信用代码";

    @Override
    protected View createContentView() {
        binding = ModifyOrgInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orgDetails = (OrgDetailsBean) extras.getSerializable("orgInfo");
            bundleType = extras.getInt("bundle_Type", 0);
            if (orgDetails != null) {
                legalFieldsLocked = StringUtils.isEqual("01", orgDetails.isLegal);
                binding.editOrgName.setText(orgDetails.orgName);
                binding.editOrgCode.setText(orgDetails.orgCode);
                // Puts the cursor after the prefilled code.
                binding.editOrgCode.setSelection(orgDetails.orgCode.length());
                binding.editName.setText(orgDetails.legalRealName);
                binding.editIdNumber.setText(orgDetails.legalIdNumber);
                if (!legalFieldsLocked) {
                    binding.adminLayout.setVisibility(View.VISIBLE);
                }

                if (bundleType == 1) {
                    binding.llUnitInformation.setVisibility(View.GONE);
                    // In this variant the legal name cannot take focus for editing, its label and
                    // text are greyed, and the cursor goes to the end of the ID number instead.
                    binding.editName.setFocusable(false);
                    binding.editName.setTextColor(getResources().getColor(R.color.col_999));
                    binding.tvName.setTextColor(getResources().getColor(R.color.col_999));
                    binding.editIdNumber.setSelection(binding.editIdNumber.getText().length());
                }

                // orgType "00" labels the code as a unified social credit code; any other value
                // labels it as a unit code.
                if (StringUtils.isEqual("00", orgDetails.orgType)) {
                    orgCodeLabel = "统一社会信用代码";
                } else {
                    orgCodeLabel = "单位编码";
                }

                binding.tvOrgTag.setText(orgCodeLabel + ":");
                binding.editOrgCode.setHint("请输入" + orgCodeLabel);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new ModifyOrgInfoPresenter(new ModifyOrgInfoModel(), this);
    }

    @Override
    public void initListener() {
        binding.registerButton.setOnClickListener(v -> onSaveClick(v));
    }

    private void onSaveClick(View v) {
        submitChanges();
    }

    private void finishWithResult(DialogInterface d, int w) {
        // 重新设置信息
        orgDetails.orgName = binding.editOrgName.getText().toString();
        orgDetails.setOrgCode(binding.editOrgCode.getText().toString().toUpperCase());
        orgDetails.setLegalRealName(binding.editName.getText().toString());
        orgDetails.setLegalIdNumber(binding.editIdNumber.getText().toString().toUpperCase());

        if (bundleType == 1) {
            EventBus.getDefault().post(new PersonalCompleteEvent());
        }

        Intent i = new Intent();
        i.putExtra("orgInfo", orgDetails);
        // The caller gets the updated bean under "orgInfo", the same key this activity reads it
        // from.
        setResult(RESULT_OK, i);
        finish();
    }

    private void showSuccessDialog() {
        new GXAlertDialog.Builder(ModifyOrgInfoActivity.this)
                .setTitle("修改成功")
                .setPositiveButton("确定", (dialog, which) -> finishWithResult(dialog, which))
                .show();
    }

    private void submitChanges() {
        hideKeyboard();
        // Checks run in the order name, code, then, unless legalFieldsLocked, legal name and ID
        // number; the first failure stops the submit before the loading indicator appears.
        if (TextUtils.isEmpty(binding.editOrgName.getText().toString())) {
            showLeaveReason(getResources().getString(R.string.org_please_empty_orgname));
            return;
        }

        if (TextUtils.isEmpty(binding.editOrgCode.getText().toString())) {
            showLeaveReason(orgCodeLabel + "不能为空");
            return;
        }

        if (!legalFieldsLocked) {
            if (!EditTextUtils.checkNotEmpty(ModifyOrgInfoActivity.this,
                    new TextView[]{binding.editName, binding.editIdNumber})) {
                return;
            }
        }

        // Org code and ID number are upper-cased before sending, and the user id is read through
        // SpUtils under "sp_user_id".
        showDefaultLoading();
        presenter.modifyOrgInfo(orgDetails.registerType, orgDetails.orgId, binding.editOrgName.getText().toString(),
                binding.editOrgCode.getText().toString().toUpperCase(), binding.editName.getText().toString(),
                binding.editIdNumber.getText().toString().toUpperCase(), SpUtils.getString(ModifyOrgInfoActivity.this,
                        "sp_user_id"));
    }

    @Override
    public void onLeave() {
        // The result is returned only when the user presses the success dialog's button, through
        // finishWithResult.
        showSuccessDialog();
        EventBus.getDefault().post(new LicenseUploadedEvent());
    }

    @Override
    public void showLeaveReason(String msg) {
        ToastUtils.show(ModifyOrgInfoActivity.this, msg);
    }
}
