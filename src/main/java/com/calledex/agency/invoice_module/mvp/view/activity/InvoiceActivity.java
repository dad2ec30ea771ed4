/*
 * Entry screen for invoicing. initView reads the launch extras and shows the organisation header,
 * with its logo and name, only when "isOrg" is true and a "selectedOrg" object is present. The two
 * rows pass the same extras bundle on to NotOpenInvoiceActivity or InvoiceRecordActivity. initData
 * only recolours the status bar and the title bar.
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import app.common.ImageLoadHelper;
import app.common.StatusBarUtils;
import app.invoice.binding.InvoiceActivityBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.invoice_module.R;

@Route(path = "/invoice/InvoiceActivity")
public class InvoiceActivity extends BaseLoadingActivity {

    private boolean isOrgSelected;
    private OrgDetailsBean orgDetails;
    InvoiceActivityBinding binding;

    /**
     * The launch bundle is forwarded as it is, so keys such as isOrg reach the next screen.
     */
    private void openNotOpenInvoice(Bundle extras, View v) {
        Intent intent = new Intent(InvoiceActivity.this, NotOpenInvoiceActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    private void openInvoiceRecord(Bundle extras, View v) {
        Intent intent = new Intent(InvoiceActivity.this, InvoiceRecordActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "开发票";
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, R.color.col_eee);
        getTitleBar().setBgColor(R.color.col_eee);

    }

    @Override
    public void setListeners() {
    }

    @Override
    public void initView() {
        loadingPage.showLoadingView();

        // The screen expects to be launched with extras that carry selectedOrg and isOrg.
        Bundle extras = getIntent().getExtras();
        orgDetails = (OrgDetailsBean) extras.getSerializable("selectedOrg");
        isOrgSelected = extras.getBoolean("isOrg");


        // Both the flag and the object are needed; a missing selectedOrg hides the header even
        // when isOrg is true.
        if (isOrgSelected && orgDetails != null) {
            binding.llOrgInfo.setVisibility(View.VISIBLE);
            // org_default_grey is the placeholder image shown for the portrait URL.
            ImageLoadHelper.loadWithPlaceholder(
                    appContext,
                    orgDetails.orginfoPortraitUrl,
                    R.mipmap.org_default_grey,
                    binding.ivOrgLogo);
            binding.tvOrgName.setText(orgDetails.orgName);
        } else {
            binding.llOrgInfo.setVisibility(View.GONE);
        }

        // The lambdas capture the local extras, which is why the helper methods take the bundle as
        // a parameter.
        binding.llGoOpen.setOnClickListener(v -> openNotOpenInvoice(extras, v));

        binding.llInvoiceRecord.setOnClickListener(v -> openInvoiceRecord(extras, v));
    }


    @Override
    protected View createContentView() {
        binding = InvoiceActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
