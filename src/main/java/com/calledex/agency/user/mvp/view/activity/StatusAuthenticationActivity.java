/*
 * Lets a user enter a real name, an ID number and a region, and submits them through the
 * presenter. initView fills userService through ARouter, initData prefills the fields and the
 * stored identity type and region, and initListener wires the submit button and the region picker.
 * The region picker's result switches identityType between "00" (area code 86) and "01" (any other
 * area code). When the presenter reports loaded user info, that value decides which verification
 * screen opens next. Other presenter callbacks arrive through onRequestResult and
 * onAccountUpdated.
 */
package com.calledex.agency.user.mvp.view.activity;

import app.common.MediaPreviewNavigator;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.event.RefreshUserInfoEvent;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.user.R;
import com.calledex.agency.user.bean.CountryListBean;
import com.calledex.agency.user.mvp.model.StatusAuthenticationModel;
import com.calledex.agency.user.mvp.presenter.StatusAuthenticationPresenter;

import app.ui.binding.StatusAuthenBinding;

import app.user.contract.AccountInfoView;

import app.user.event.IdentityAuthEvent;
import app.user.event.ForeignIdentityAuthEvent;

@Route(path = "/user/authentication")
public class StatusAuthenticationActivity extends BaseMvpActivity<StatusAuthenticationPresenter> implements AccountInfoView {

    @Autowired
    IUserService userService;

    private StatusAuthenBinding binding;

    /**
     * These defaults hold until initData replaces them with non-empty stored values or a region is
     * picked; identityType "00" is the value that onUserInfoLoaded routes to the mainland identity
     * screen.
     */
    private String idNumber = "", realName = "", identityType = "00", regionCode = "000214", regionName = "中国大陆";


    private void submitAuthentication(View v) {
        // Letters in the ID are upper-cased, so a trailing x is sent as X. Every space in the name
        // is removed, not only the outer ones, so "A B" becomes "AB". The name is checked first,
        // so with both fields empty only the name error appears.
        idNumber = binding.userId.getText().toString().toUpperCase().trim();
        realName = binding.userName.getText().toString().replaceAll(" ", "");
        if (realName.isEmpty()) {
            showError("请输入真实姓名");
            return;
        }
        if (idNumber.length() == 0) {
            showError("请输入证件号码");
            return;
        }

        showDefaultLoading();
        // The user ID is read from the service's current user info, so that info must be non-null
        // when the button is pressed.
        presenter.submitAuthentication(userService.getUserInfo().getUserId(), realName, idNumber, identityType, regionCode, regionName);
    }

    private void openCountryList(View v) {
        // Request code 10006 matches the branch in onActivityResult that reads the picked region.
        MediaPreviewNavigator.getInstance().startActivityForResultWithBundle(this, CountryListActivity.class, null, 10006);
    }

    private void callCustomerService(DialogInterface v, int which) {
        v.dismiss();
        // The number comes from the customer_service string resource; ACTION_DIAL opens the dialer
        // with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.customer_service)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private static void dismissDialog(DialogInterface v, int which) {
        v.dismiss();
    }

    /**
     * setFilters replaces any filters already set on the field with this single one.
     */
    private void limitIdNumberLength(EditText etInputEditText) {
        etInputEditText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A source is dropped only when it is exactly one space or one newline; pasted
                // text containing spaces passes. An insert is cut so the field holds at most 18
                // characters. For example, with 18 characters already present, nothing more is
                // accepted.
                int keep = 18 - (dest.length() - (dend - dstart));
                if (source.equals(" ") || source.toString().contentEquals("\n")
                        || (keep <= 0)) {// 根据替换后的字符个数判断是否已经达到目标
                    return "";
                } else if (keep < end - start) {
                    // Example: with 15 characters present, no selection and 5 pasted, keep is 3,
                    // so only the first 3 pasted characters are inserted.
                    return source.subSequence(start, start + keep);
                } else {
                    return source;
                }
            }
        }});
    }

    private void showIdExistsDialog() {
        // The positive button dismisses the dialog and opens the dialer with the service number;
        // the negative button only dismisses it.
        new GXAlertDialog.Builder(this)
                .setTitle("身份证号码已存在，请联系客服")
                .setMessage("客服电话" + getResources().getString(R.string.customer_service))
                .setPositiveButton("立即联系", (v, which) -> callCustomerService(v, which))
                .setNegativeButton("取消", (v, which) -> dismissDialog(v, which))
                .show();
    }

    @Override
    public void onAccountUpdated() {
        // After an account update, the auth status is reloaded for the current user ID.
        presenter.loadAuthStatus(userService.getUserInfo().getUserId());
    }

    @Override
    public void showError(String errorMessage) {
        showToastMessage(errorMessage);
    }

    @Override
    public void onRequestResult(int type, Object result) {
        // A type 1 message that contains 联系客服 is treated as the ID-already-exists case and opens
        // the dialog with a call button. Other type 1 messages, and results of every other type,
        // are shown as a toast.
        if (type == 1) {
            String msg = (String) result;
            if (msg.contains("联系客服")) {
                showIdExistsDialog();
            } else {
                showError(msg);
            }
        } else {
            showToastMessage((String) result);
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // The identity type picked on this screen is written into the returned info before it is
        // stored. RefreshUserInfoEvent then tells subscribers to reload it.
        userInfo.setIdentityType(identityType);
        userService.setUserInfo(userInfo);
        EventBus.getDefault().post(new RefreshUserInfoEvent());

        // 填写完信息后直接跳转实名
        if ("00".equals(identityType)) {
            EventBus.getDefault().post(new IdentityAuthEvent());
            // Both routes open with FLAG_ACTIVITY_CLEAR_TOP; the foreign route also passes type 0.
            // finish() then closes this screen, so Back does not return to it.
            ARouter.getInstance().build("/user/identityAuthenticationActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
        } else {
            EventBus.getDefault().post(new ForeignIdentityAuthEvent());
            ARouter.getInstance().build("/user/ForeignIdentityAuthenticationActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("type", 0).navigation();
        }
        finish();
    }

    @Override
    public void initData() {
        // The filter is installed before the stored ID is set, so the prefilled value also passes
        // through it and is cut to 18 characters.
        limitIdNumberLength(binding.userId);
        binding.userName.setText(userService.getUserInfo().getRealName());
        binding.userId.setText(userService.getUserInfo().getIdNumber());
        binding.tvInfo.setText(R.string.user_aut_des);
        String code = userService.getUserInfo().getRegionCode();
        String name = userService.getUserInfo().getRegionName();
        String type = userService.getUserInfo().getIdentityType();
        // Stored values replace the defaults only when non-empty. tvArea shows the stored region
        // name only when there is one; otherwise it keeps its layout text.
        if (!TextUtils.isEmpty(code)) {
            regionCode = code;
        }
        if (!TextUtils.isEmpty(name)) {
            regionName = name;
            binding.tvArea.setText(name);
        }
        if (!TextUtils.isEmpty(type)) {
            identityType = type;
        }
    }

    @Override
    public void initView() {
        // This is what fills userService; any use of userService before this call would see null.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initPresenter() {
        presenter = new StatusAuthenticationPresenter(new StatusAuthenticationModel(), this);
    }

    @Override
    public void initListener() {
        binding.keepUserInfo.setOnClickListener(this::submitAuthentication);
        binding.tvArea.setOnClickListener(this::openCountryList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 10006 is read. The data must carry a
        // CountryListBean under "bundle_code". Example: area code "852" sets identityType to "01",
        // and "86" sets it to "00".
        if (resultCode == RESULT_OK && requestCode == 10006) {
            CountryListBean listBean = (CountryListBean) data.getSerializableExtra("bundle_code");
            binding.tvArea.setText(listBean.getRegionName());
            if (!"86".equals(listBean.getAreaCode())) {//港澳台 国外
                identityType = "01";
            } else {//中国大陆
                identityType = "00";
            }
            regionCode = listBean.getRegionCode();
            regionName = listBean.getRegionName();
        }
    }

    @Override
    protected View createContentView() {
        // The binding created here is the one every other method reads its views from.
        binding = StatusAuthenBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
