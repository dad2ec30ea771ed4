/*
 * Organization version of the account screen. It implements PayAccountActivity's navigation hooks
 * as ARouter routes that carry orgDetails.orgId, and it shows the org's avatar and name. It
 * reloads account info for that org in initData, on every resume and on an "event_pay_success"
 * event. orgDetails comes from the "orgInfo" extra via inject in initView, and most methods
 * dereference it without a null check, so the screen needs that extra.
 */
package com.calledex.agency.payment.mvp.view.activity;

import app.common.ImageLoader;
import app.common.StringUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.payment.R;

@Route(path = "/pay/OrgPayAccountActivity")
public class OrgPayAccountActivity extends PayAccountActivity {

    @Autowired
    OrgDetailsBean orgDetails;

    /**
     * 打电话
     */
    private void dialTelephone(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orgDetails.getTelephoneNum()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onEventReceived(String flag, Bundle bundle) {
        // Any other flag is ignored; this is the one path that tolerates a null orgDetails.
        if ("event_pay_success".equals(flag)) {
            if (orgDetails != null) {
                presenter.loadAccountInfo(orgDetails.orgId);
            }
        }
    }

    @Override
    protected void openBalanceDetail() {
        // accountInfo is set only by showAccountInfo, so this needs the account load to have
        // returned first.
        ARouter.getInstance().build("/pay/BalanceDetailActivity")
                .withString("accountId", accountInfo.getAccountId())
                .withString("balance", accountInfo.getBalance())
                .withString("orgId", orgDetails.orgId)
                .navigation();
    }

    @Override
    protected void openConsumeOrders() {
        // The org routes here pass customerType 2, the same value used for recharge pay and
        // recharge orders.
        ARouter.getInstance().build("/pay/ConsumeOrderListActivity")
                .withInt("customerType", 2)
                .withString("orgId", orgDetails.orgId)
                .navigation();
    }

    @Override
    protected void openFrozenDetail() {
        ARouter.getInstance().build("/pay/FrozenDetailActivity")
                .withString("orgId", orgDetails.orgId)
                .navigation();
    }

    @Override
    protected void openInvoiceList() {
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgDetails.orgId);
        bundle.putBoolean("isOrg", true);
        // The invoice screen receives the org id, an isOrg flag set to true and the whole org
        // object.
        bundle.putSerializable("selectedOrg", orgDetails);
        ARouter.getInstance()
                .build("/invoice/NotOpenInvoiceActivity")
                .with(bundle)
                .navigation();
    }

    @Override
    protected void openRechargePay() {
        ARouter.getInstance().build("/pay/RechargePayActivity")
                .withInt("customerType", 2)
                .withInt("from", 0)
                .withString("orgId", orgDetails.orgId)
                .withString("orgName", orgDetails.orgName)
                .navigation();
    }

    @Override
    protected void openRechargeOrders() {
        ARouter.getInstance().build("/pay/RechargeOrderListActivity")
                .withInt("customerType", 2)
                .withString("orgId", orgDetails.orgId)
                .navigation();
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to an empty string when there is no org or no portrait URL, so the loader
        // always gets a non-null URL.
        String orginfoPortraitUrl = "";
        if (orgDetails != null && orgDetails.orginfoPortraitUrl != null) {
            orginfoPortraitUrl = orgDetails.orginfoPortraitUrl;
        }
        // Swaps the personal avatar view for the org avatar view from the shared layout.
        binding.avatarImage.setVisibility(View.GONE);
        binding.orgAvatarImage.setVisibility(View.VISIBLE);
        ImageLoader.displayImageWithPlaceholder(orginfoPortraitUrl, binding.orgAvatarImage, R.mipmap.org_logo_placeholder);
        binding.nameText.setText(orgDetails.orgName);

        presenter.loadAccountInfo(orgDetails.orgId);
    }

    @Override
    public void initView() {
        // inject runs before super.initView, so orgDetails is set before hasManagePower is read
        // below.
        ARouter.getInstance().inject(this);
        super.initView();

        // Without manage power, both the invoice and recharge entries are hidden.
        if (!orgDetails.hasManagePower()) {
            binding.invoiceButton.setVisibility(View.GONE);
            binding.rechargeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        binding.callButton.setOnClickListener(this::dialTelephone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 管理权限为 01 时显示充值与开票入口，否则显示拨号入口
        if (StringUtils.isEqual("01", orgDetails.managePower)) {
            // Any managePower other than "01" takes the else branch, which shows the call button
            // and the recharge tip instead.
            binding.rechargeButton.setVisibility(View.VISIBLE);
            binding.invoiceButton.setVisibility(View.VISIBLE);
            binding.callButton.setVisibility(View.GONE);
            binding.rechargeTipText.setVisibility(View.GONE);
        } else {
            binding.rechargeButton.setVisibility(View.GONE);
            binding.invoiceButton.setVisibility(View.GONE);
            binding.callButton.setVisibility(View.VISIBLE);
            binding.rechargeTipText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes balances each time the screen returns, for example after coming back from
        // recharge or invoice screens.
        presenter.loadAccountInfo(orgDetails.orgId);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

}
