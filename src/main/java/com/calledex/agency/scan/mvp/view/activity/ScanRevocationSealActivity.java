/*
 * Scan seal-revocation page built on ScanCertListActivity. With no certificate it shows a notice
 * whose confirm button closes the page, and hideLoading ends the page with a success toast. After
 * the base class shows the list, the label reads 个人证书 when the first certificate's CA type is
 * "01", otherwise 单位证书.
 */
package com.calledex.agency.scan.mvp.view.activity;

import android.content.DialogInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.dialog.GXAlertDialog;

import java.util.List;

/**
 * <p>
 * 扫码撤销印章
 * </p>
 */
@Route(path = "/scan/ScanRevocationSealActivity")
public class ScanRevocationSealActivity extends ScanCertListActivity {

    @Override
    protected String getTitleText() {
        return "扫码撤章";
    }

    @Override
    protected void showNoCertState() {
        new GXAlertDialog.Builder(appContext)
                .setTitle("提示")
                .setMessage("暂无可用证书")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    @Override
    public void hideLoading() {
        showToastMessage("操作成功");
        finish();
    }

    @Override
    public void showCertList(List<CertListBean> data) {
        super.showCertList(data);
        // An empty list leaves the label untouched; only the first entry decides it.
        if (data.size() > 0) {
            binding.certType.setText("01".equals(data.get(0).getCaType()) ? "个人证书" : "单位证书");
        }
    }
}
