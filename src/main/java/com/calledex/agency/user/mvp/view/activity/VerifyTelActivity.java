/*
 * Collects a phone number and an area code, checks the number locally, then asks the presenter
 * whether it is registered. The presenter answers through onIdentityResult, which either opens
 * VerifyIdentityActivity with the returned bean or shows a toast. The area code starts as "86" and
 * is replaced when CountryListActivity returns a result for request 10006, so openCountryList and
 * onActivityResult must keep that request code the same. The binding is created in
 * createContentView, and every later handler reads it.
 */
package com.calledex.agency.user.mvp.view.activity;

import app.common.EditTextUtils;
import app.common.MediaPreviewNavigator;
import app.common.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.user.bean.CountryListBean;
import com.calledex.agency.user.bean.VerifyUserBean;
import com.calledex.agency.user.mvp.model.VerifyTelModel;
import com.calledex.agency.user.mvp.presenter.VerifyTelPresenter;

import app.ui.binding.VerifyTelBinding;

import app.user.contract.IdentityVerifyView;

public class VerifyTelActivity extends BaseMvpActivity<VerifyTelPresenter> implements IdentityVerifyView {
    VerifyTelBinding binding;
    private String countryCode = "86";

    private void openCountryList(View mView) {
        MediaPreviewNavigator.getInstance().startActivityForResultWithBundle(this, CountryListActivity.class, null, 10006);
    }

    /* 校验该手机号是否已注册 */
    private void submitPhone(View mView) {
        // Empty input is rejected before the pattern check, so only a trimmed number that matches
        // Patterns.PHONE reaches the presenter, together with the current countryCode.
        if (StringUtils.isEmpty(binding.etPhoneNum)) {
            showToastMessage("请输入您需要找回的手机号");
        } else if (!Patterns.PHONE.matcher(binding.etPhoneNum.getText().toString().trim()).matches()) {
            showToastMessage("请输入正确的手机号");
        } else {
            showLoadingDialog("账号校验中...");
            presenter.verifyTelephone(EditTextUtils.getText(binding.etPhoneNum), countryCode);
        }
    }


    private void requestPhoneFocus() {
        showKeyboard(binding.etPhoneNum);
    }

    @Override
    public void onIdentityResult(VerifyUserBean bean) {

        // Only a status equal to "01" moves on, and the whole bean is passed as a Serializable
        // under "bundle_object" for the next screen.
        if (StringUtils.isEqual("01", bean.getRegisterStatus())) { //注册过了
            Bundle bundle = new Bundle();

            bundle.putSerializable("bundle_object", bean);
            startActivity2(VerifyIdentityActivity.class, bundle);
        } else {
            showToastMessage("该手机号未注册");
        }
    }

    @Override
    public void initView() {
        // The focus request is posted with a 200 ms delay, so the keyboard call runs after
        // initView has returned rather than during setup.
        binding.etPhoneNum.postDelayed(this::requestPhoneFocus, 200);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new VerifyTelPresenter(new VerifyTelModel(), this);
    }

    @Override
    public void bindListeners() {
        binding.llAreaCode.setOnClickListener(this::openCountryList); //国际区号选择
        binding.btnCert.setOnClickListener(this::submitPhone);  //提交手机号码
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 10006) {
            CountryListBean bean = (CountryListBean) data.getSerializableExtra("bundle_code");
            // The label shows the code with a leading "+", while countryCode keeps the bare value
            // that submitPhone sends to the presenter.
            binding.tvCode.setText("+" + bean.getAreaCode());
            countryCode = bean.getAreaCode();
        }
    }

    @Override
    protected View createContentView() {
        binding = VerifyTelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
