/*
 * Personal version of the pay account screen. It shows the balance and recharge controls, fills in
 * the user's avatar and real name from IUserService, and gives each parent action a route, several
 * of them tagged with customerType 1. The account info is loaded in initData and again on every
 * resume and on the "event_pay_success" event, so the balance is current after a recharge.
 * initView injects userService before the parent's initView runs, and initData depends on that
 * field being set.
 */
package com.calledex.agency.payment.mvp.view.activity;

import app.common.ImageLoader;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.payment.R;

import router.RouterManager;

@Route(path = "/pay/PersonPayAccountActivity")
public class PersonPayAccountActivity extends PayAccountActivity {

    @Autowired
    IUserService userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the personal screen shows balance and recharge and hides the call and invoice
        // buttons. binding is used only after super.onCreate.
        binding.balanceLayout.setVisibility(View.VISIBLE);
        binding.rechargeButton.setVisibility(View.VISIBLE);
        binding.callButton.setVisibility(View.GONE);
        binding.invoiceButton.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on each return to the screen, for example after coming back from the recharge or
        // detail pages.
        presenter.loadDefaultAccountInfo();
    }

    @Override
    protected void onEventReceived(String event, Bundle data) {
        if ("event_pay_success".equals(event)) {
            // RechargePayActivity posts this event name on a successful payment, so the balance
            // updates even while this screen is in the background.
            presenter.loadDefaultAccountInfo();
        }
    }


    @Override
    protected void openRechargePay() {
        // from 0 is forwarded to PaySuccessActivity, where 0 matches none of 1, 2 or 3, so its
        // confirm button just closes that page.
        RouterManager.getInstance().build("/pay/RechargePayActivity")
                .withInt("customerType", 1)
                .withInt("from", 0)
                .navigation();
    }

    @Override
    protected void openRechargeOrders() {
        RouterManager.getInstance().build("/pay/RechargeOrderListActivity")
                .withInt("customerType", 1)
                .navigation();
    }

    @Override
    protected void openBalanceDetail() {
        // Reads the parent's accountInfo, so this only works once the account info has been
        // loaded.
        RouterManager.getInstance().build("/pay/BalanceDetailActivity")
                .withString("accountId", accountInfo.getAccountId())
                .withString("balance", accountInfo.getBalance())
                .navigation();
    }

    @Override
    protected void openFrozenDetail() {
        RouterManager.getInstance().build("/pay/FrozenDetailActivity").navigation();
    }

    @Override
    protected void openConsumeOrders() {
        RouterManager.getInstance().build("/pay/ConsumeOrderListActivity")
                .withInt("customerType", 1).navigation();
    }

    @Override
    protected void openInvoiceList() {
        RouterManager.getInstance().build("/invoice/NotOpenInvoiceActivity").navigation();
    }

    @Override
    public void initData() {
        super.initData();

        // The unit avatar view is swapped for the personal one, which falls back to icon_header.
        binding.orgAvatarImage.setVisibility(View.GONE);
        binding.avatarImage.setVisibility(View.VISIBLE);
        ImageLoader.displayImageWithPlaceholder(
                userService.getUserInfo().getHeadPortraitUrl(),
                binding.avatarImage, R.mipmap.icon_header
        );
        binding.nameText.setText(userService.getUserInfo().getRealName());

        presenter.loadDefaultAccountInfo();
    }

    @Override
    public void initView() {
        // Must come before super.initView so userService is set before anything the parent
        // triggers uses it.
        RouterManager.getInstance().inject(this);

        super.initView();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
