/*
 * Callbacks the recharge screen receives: one for each loaded piece (pay methods, pay modes,
 * manage amount, account info, order info, pay status), plus hooks for a toast, an error and two
 * kinds of loading. Each show method takes the type that the matching PaymentApi call emits.
 */
package contract;

import com.calledex.agency.payment.bean.AccountInfoBean;
import com.calledex.agency.payment.bean.ManageAmountBean;
import com.calledex.agency.payment.bean.OrderInfoBean;
import com.calledex.agency.payment.bean.PayMethodListBean;
import com.calledex.agency.payment.bean.PayModeBean;
import com.calledex.agency.payment.bean.PayStatusBean;

import java.util.List;

import mvp.BaseView;

/**
 * The recharge screen.
 */
public interface IRechargePayView extends BaseView {

    void showPayMethods(List<PayMethodListBean> data);

    void showPayModes(List<PayModeBean> data);

    void showManageAmount(ManageAmountBean manageAmountBean);

    void showAccountInfo(AccountInfoBean accountInfo);

    void showPayStatus(PayStatusBean status);

    void showOrderInfo(OrderInfoBean orderInfo);

    void showToastMessage(String message);

    void showLoading2();

    void showError2(String msg);

    void showDefaultLoading();
}
