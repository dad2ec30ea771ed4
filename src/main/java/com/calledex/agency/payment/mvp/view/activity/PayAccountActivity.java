/*
 * Abstract account screen shared by its subclasses. It inflates PayAccountBinding, creates a
 * PayAccountPresenter and shows balance, income, paid and frozen amounts once showAccountInfo
 * delivers an AccountInfoBean. Its button listeners only forward to six abstract open hooks, so
 * each subclass decides where recharge, invoice, frozen, balance and order buttons lead. A
 * progress view is shown on every resume and hidden in dismissLoadingDialog.
 */
package com.calledex.agency.payment.mvp.view.activity;

import android.view.View;

import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.payment.R;
import com.calledex.agency.payment.bean.AccountInfoBean;
import com.calledex.agency.payment.mvp.model.PayAccountModel;
import com.calledex.agency.payment.mvp.presenter.PayAccountPresenter;

import app.payment.binding.PayAccountBinding;

import contract.IPayAccountView;

public abstract class PayAccountActivity extends BaseMvpActivity<PayAccountPresenter> implements IPayAccountView {

    PayAccountBinding binding;
    /**
     * Null until showAccountInfo runs; subclasses read it when building routes.
     */
    AccountInfoBean accountInfo;

    private void refreshAccountInfo() {
        binding.balanceText.setText(accountInfo.getBalance());
        binding.rechargeText.setText(accountInfo.getAccountIncome());
        binding.consumeText.setText(accountInfo.getAccountPaid());
        // Only the frozen amount gets a currency prefix: "12.50" is shown as "￥12.50", while the
        // other three values are shown as delivered.
        binding.frozenBalanceText.setText(String.format("￥%s", accountInfo.getFrozenBalance()));
    }

    /**
     * 打开充值订单列表
     */
    protected abstract void openRechargeOrders();

    /**
     * 打开消费记录列表
     */
    protected abstract void openConsumeOrders();

    /**
     * 打开充值支付
     */
    protected abstract void openRechargePay();

    /**
     * 打开发票列表
     */
    protected abstract void openInvoiceList();

    /**
     * 打开冻结明细
     */
    protected abstract void openFrozenDetail();

    /**
     * 打开余额变动明细
     */
    protected abstract void openBalanceDetail();

    @Override
    public void showAccountInfo(AccountInfoBean bean) {
        this.accountInfo = bean;
        refreshAccountInfo();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Makes the title bar transparent, then initializes and refreshes it to apply that
        // background.
        binding.titleBar.setBgColor(R.color.scan_transparent);
        binding.titleBar.init();
        binding.titleBar.refresh();
    }

    @Override
    public void initPresenter() {
        presenter = new PayAccountPresenter(new PayAccountModel(), this);
    }

    @Override
    public void bindListeners() {
        // Four buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        binding.allRechargeButton.setOnClickListener(this);
        binding.allRechargeBottomButton.setOnClickListener(this);
        binding.allConsumeButton.setOnClickListener(this);
        binding.allConsumeBottomButton.setOnClickListener(this);
        binding.rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRechargePay();
            }
        });
        binding.invoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInvoiceList();
            }
        });
        binding.frozenDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFrozenDetail();
            }
        });
        binding.balanceDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBalanceDetail();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks from ids other than these four do nothing.
        if (v.getId() == R.id.btn_all_recharge || v.getId() == R.id.btn_all_recharge_bottom) {
            openRechargeOrders();
        } else if (v.getId() == R.id.btn_all_consume || v.getId() == R.id.btn_all_consume_bottom) {
            openConsumeOrders();
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The progress view is shown on each resume and stays visible until dismissLoadingDialog
        // hides it.
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected View createContentView() {
        binding = PayAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        binding.loadingProgress.setVisibility(View.GONE);
    }

    /**
     * Returns false, so light mode is not requested for this screen's status bar.
     */
    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }
}
