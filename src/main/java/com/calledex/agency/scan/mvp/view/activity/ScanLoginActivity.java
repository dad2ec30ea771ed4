/*
 * Scan-login page built on ScanCertListActivity. With no certificate it offers person users the
 * personal dialog, managers the org dialog and other users the apply dialog. hideLoading ends the
 * page with a success toast.
 */
package com.calledex.agency.scan.mvp.view.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * <p>
 * 扫码登录
 * </p>
 */
@Route(path= "/scan/ScanLoginActivity")
public class ScanLoginActivity extends ScanCertListActivity {


    @Override
    protected String getTitleText() {
        return "扫码登录";
    }

    @Override
    protected void showNoCertState() {
        //暂无证书时，处理：
        if ("01".equals(userInfoBean.getLoginUserType())){
            showPersonHandleDialog();
        }else {
            if ("01".equals(userInfoBean.getIsManager())){
                showOrgHandleDialog();
            }else {
                showApplyDialog();
            }
        }
    }

    @Override
    public void hideLoading() {
        showToastMessage("操作成功");
        finish();
    }
}
