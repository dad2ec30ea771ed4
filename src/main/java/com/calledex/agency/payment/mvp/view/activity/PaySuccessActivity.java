/*
 * Shows the result of a recharge: the amount paid and a confirm button whose label and destination
 * depend on the "from" extra, held in source. initPresenter injects the extras through
 * RouterManager. initView and the click handler read those fields, so they only hold the passed
 * values once that injection has run.
 */
package com.calledex.agency.payment.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;

import app.payment.binding.PaySuccessBinding;

import router.RouterManager;

/**
 * 支付结果页
 */
@Route(path = "/pay/PaySuccessActivity")
public class PaySuccessActivity extends BaseLoadingActivity {

    PaySuccessBinding binding;

    @Autowired
    String amount;
    @Autowired(name = "from")
    int source;
    @Autowired
    int customerType;
    @Autowired
    String orgId;
    @Autowired
    String orgName;
    @Autowired(name = "bean")
    CertListBean certBean;

    @Override
    public void initView() {
        showLoading2();

        // For example, amount "100" gives "您已成功充值100元！". A missing amount is formatted as the text
        // "null".
        binding.messageText.setText(String.format("您已成功充值%s元！", amount));
        // Only source 2 gets the "go on to the certificate" label. Every other value shows the
        // plain success label.
        if (source == 2) {
            binding.confirmButton.setText("立即办理证书");
        } else {
            binding.confirmButton.setText("支付成功");
        }
    }

    @Override
    public void initPresenter() {
        RouterManager.getInstance().inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindListeners() {
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // source 1 goes to the main screen, and 3 opens the pending-task page with orgId.
                // Anything else, including 2 and the 0 sent by the personal account page, only
                // closes this page.
                if (source == 1) {
                    RouterManager.getInstance().build("/main/MainActivity").navigation();
                } else if (source == 3) {
                    RouterManager.getInstance().build("/org/WaitTaskActivity")
                            .withString("orgId", orgId).navigation();
                } else {
                    finish();
                }
            }
        });

        // Tapping the success area also just closes the page, whatever the source.
        binding.successLayout.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected View createContentView() {
        binding = PaySuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "充值结果";
    }
}
