/*
 * Recharge screen. The user picks an amount option from a grid and a payment mode from a list,
 * then commit asks the presenter to create an order. The order comes back through showOrderInfo,
 * which hands it to PayManager for mode "01" and to WeChat for any other mode. The result arrives
 * through the PayManager callback, a status query, or a WxPayResultEvent on the EventBus, and each
 * success path ends in onPaySuccess. initView reads the injected extras, so the injection in
 * initPresenter has to have run first.
 */
package com.calledex.agency.payment.mvp.view.activity;

import app.common.WechatShareHelper;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.agency.common.bean.event.WxPayResultEvent;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.payment.bean.AccountInfoBean;
import com.calledex.agency.payment.bean.ManageAmountBean;
import com.calledex.agency.payment.bean.OrderInfoBean;
import com.calledex.agency.payment.bean.PayMethodListBean;
import com.calledex.agency.payment.bean.PayModeBean;
import com.calledex.agency.payment.bean.PayStatusBean;
import com.calledex.agency.payment.mvp.model.RechargePayModel;
import com.calledex.agency.payment.mvp.presenter.RechargePayPresenter;
import com.calledex.agency.payment.mvp.view.adapter.PayMethodListAdapter;
import com.calledex.agency.payment.mvp.view.adapter.PayModelAdapter;

import app.payment.binding.PayRechargeBinding;

import app.errors.ResultInfo;

import contract.IRechargePayView;

import pay.PayManager;

import router.RouterManager;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户充值页
 */
@Route(path = "/pay/RechargePayActivity")
public class RechargePayActivity extends BaseLoadingActivity<RechargePayPresenter>
        implements IRechargePayView {

    PayRechargeBinding binding;

    /**
     * The chosen amount option. Its payAmount is sent with the order and shown on the success
     * page. The click handler clears the old option's flag first, so only one option is marked
     * selected.
     */
    PayMethodListBean selectedMethod;
    PayMethodListAdapter payMethodAdapter;
    PayModelAdapter payModeAdapter;

    @Autowired
    String orgId;
    @Autowired
    String orgName;
    @Autowired
    int customerType;
    @Autowired
    int from;
    @Autowired(name = "bean")
    CertListBean certBean;

    /**
     * With a non-empty list, the first method is preselected. With an empty list, selectedMethod
     * keeps its previous value, and commit ignores the tap while it is null.
     */
    @Override
    public void showPayMethods(List<PayMethodListBean> data) {
        payMethodAdapter.setNewData(data);
        if (data.size() > 0) {
            selectedMethod = data.get(0);
            selectedMethod.setSelected(true);
        }
    }

    @Override
    public void showPayModes(List<PayModeBean> data) {
        payModeAdapter.setNewData(data);
    }

    @Override
    public void showManageAmount(ManageAmountBean manageAmountBean) {
        // The fee tips replace the certificate notice text that initView set.
        binding.topupNoticeText.setText(manageAmountBean.tips);
    }

    @Override
    public void showAccountInfo(AccountInfoBean accountInfo) {
        binding.balanceText.setText("当前可用额度：¥ " + accountInfo.getBalance());
    }

    @Override
    public void showPayStatus(PayStatusBean status) {
        // Only status "01" counts as paid. Every other value, pending included, shows the failure
        // toast.
        if ("01".equals(status.getPaymentStatus())) {
            onPaySuccess();
        } else {
            showToastMessage("支付失败");
        }
    }

    @Override
    public void showOrderInfo(OrderInfoBean orderInfo) {
        // Mode "01" pays through PayManager and keeps outTradeNo for a later status query. Any
        // other mode sends the order number to WeChat, and its result comes back as a
        // WxPayResultEvent.
        if ("01".equals(payModeAdapter.getSelectedItem().getPayMode())) {
            startPay(orderInfo.getOrderNo(), orderInfo.getOutTradeNo());
        } else {
            WechatShareHelper.getInstance().payWithWechat(appContext, orderInfo.getOrderNo(), "YOUR_WECHAT_APP_ID");
        }
    }

    @Override
    public void initData() {
        // The two lists load independently. Commit ignores taps until the mode list has items and
        // a method is selected.
        presenter.loadPayMethods();
        presenter.loadPayModes();
    }

    @Override
    public void initView() {
        binding.payMethodList.setLayoutManager(new GridLayoutManager(appContext, 3));
        binding.payMethodList.setAdapter(payMethodAdapter = new PayMethodListAdapter());

        binding.payTypeList.setLayoutManager(new LinearLayoutManager(appContext));
        binding.payTypeList.setAdapter(payModeAdapter = new PayModelAdapter());

        // A non-null bean shows the notice with its frozen balance and asks for the fee tips. When
        // those arrive, showManageAmount overwrites this text.
        if (certBean != null) {
            binding.noticeLayout.setVisibility(View.VISIBLE);
            binding.topupNoticeText.setText("充值成功后，您即可办理证书，充值金额中含" + certBean.getFrozenBalance() + "元证书管理费，办理后一年内使用次数低于10次将扣…");
            queryCertFee();
        }

        // customerType 2 is a unit: it shows the unit name and loads that unit's account by orgId.
        // Any other value is treated as personal.
        if (customerType == 2) {
            binding.orgInfoLayout.setVisibility(View.VISIBLE);
            binding.orgNameText.setText(orgName);
            binding.noticeText.setText("单位账户余额用于单位数字证书签章服务");
            presenter.loadAccountInfo(orgId);
        } else {
            binding.noticeText.setText("个人账户余额用于个人数字证书签字服务");
            presenter.loadAccount();
        }
    }

    @Override
    public void initPresenter() {
        // Extras are injected here, before initView reads certBean, customerType, orgId and
        // orgName.
        RouterManager.getInstance().inject(this);
        presenter = new RechargePayPresenter(new RechargePayModel(), this);
    }

    @Override
    public void bindListeners() {
        payMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old option is cleared first so only one stays highlighted.
                // notifyDataSetChanged then redraws both the old and the new cell.
                if (selectedMethod != null) {
                    selectedMethod.setSelected(false);
                }
                selectedMethod = payMethodAdapter.getItem(position);
                selectedMethod.setSelected(true);
                payMethodAdapter.notifyDataSetChanged();
            }
        });

        payModeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                payModeAdapter.setSelectedPosition(position);
            }
        });

        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payModeAdapter.getData().isEmpty() || selectedMethod == null) {
                    return;
                }
                // customerType 1 maps to "01", while 2 or a missing value (0) maps to "00".
                // queryCertFee uses the same mapping. For the personal page orgId is usually null.
                String customerType2 = customerType == 1 ? "01" : "00";
                String certPayMode = payModeAdapter.getSelectedItem().getId();
                presenter.createOrder(orgId, certPayMode, customerType2, selectedMethod.getPayAmount());
            }
        });

        binding.moreRuleText.setOnClickListener(this::onCalcExampleClick);

        binding.topupAgreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.getInstance().build("/public/PublicWebActivity")
                        .withString("url", "https://portal.example/dlapp/announcement/rechargeAgreement.html")
                        .withString("title", "充值协议")
                        .navigation();
            }
        });
    }

    private void queryCertFee() {
        if (customerType == 1) {
            // A null caOrgType is sent as an empty string, so the request always has a value.
            presenter.loadManageAmount("01", certBean.getCaOrgType() != null ? certBean.getCaOrgType() : "");
        } else {
            presenter.loadManageAmount("00", certBean.getCaOrgType() != null ? certBean.getCaOrgType() : "");
        }
    }

    private void onCalcExampleClick(View view) {
        openCalcExample();
    }

    private void openCalcExample() {
        RouterManager.getInstance().build("/public/PublicWebActivity")
                .withString("url", "https://portal.example/dlapp/announcement/rechargeNotice.html")
                .withString("title", "计算示例")
                .navigation();
    }

    @Override
    protected View createContentView() {
        binding = PayRechargeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "账户充值";
    }

    private void onPaySuccess() {
        // The "event_pay_success" post lets PersonPayAccountActivity reload its balance. The
        // success page then gets the same extras so it can choose where confirm goes.
        EventBus.getDefault().post(ResultInfo.of("event_pay_success", null));
        RouterManager.getInstance().build("/pay/PaySuccessActivity")
                .withString("amount", selectedMethod.getPayAmount())
                .withInt("from", from)
                .withInt("customerType", customerType)
                .withString("orgId", orgId)
                .withString("orgName", orgName)
                .withSerializable("bean", certBean)
                .navigation();
        // Closing this page means back from the success page does not return to the finished
        // recharge form.
        finish();
    }

    private void startPay(String orderNo, final String outTradeNo) {
        // outTradeNo is final so the anonymous callback can capture it for the status query.
        PayManager.getInstance().pay(this, orderNo, new PayManager.PayCallback() {
            // Result not known on the client; ask the server for the payment status
            @Override
            public void onPending() {
                presenter.queryPayStatus(outTradeNo);
            }

            @Override
            public void onCancel() {
                showToastMessage("已取消支付");
            }

            @Override
            public void onSuccess() {
                onPaySuccess();
            }

            @Override
            public void onFailure(String resultCode, String resultInfo) {
                showToastMessage("支付失败");
            }
        });
    }

    @Override
    public boolean isEventBusEnabled() {
        // onPayResult only gets WeChat results if this activity receives EventBus posts, which
        // this flag turns on.
        return true;
    }

    /**
     * MAIN delivery keeps the toast and navigation in onPayResult on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(WxPayResultEvent event) {
        // Three outcomes: success shares the flow with the other success paths, code -2 is a
        // cancel, and every other code is shown as a failure.
        if (event.isSuccess) {
            onPaySuccess();
        } else if (event.mWxCode == -2) {
            // -2: the user cancelled in WeChat
            showToastMessage("已取消支付");
        } else {
            showToastMessage("支付失败");
        }
    }
}
