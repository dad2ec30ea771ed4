/*
 * Each call returns a Flowable whose type matches one IRechargePayView show method.
 */
package contract;

import com.calledex.agency.payment.bean.AccountInfoBean;
import com.calledex.agency.payment.bean.ManageAmountBean;
import com.calledex.agency.payment.bean.OrderInfoBean;
import com.calledex.agency.payment.bean.PayMethodListBean;
import com.calledex.agency.payment.bean.PayModeBean;
import com.calledex.agency.payment.bean.PayStatusBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the recharge screen.
 */
public interface PaymentApi extends BaseModel2 {

    Flowable<List<PayMethodListBean>> getPayMethods();

    /**
     * The amount goes as a string, together with the chosen pay mode's id and the account type.
     */
    Flowable<OrderInfoBean> getOrderInfo(String orgId, String payModeId, String accountType, String payAmount);

    Flowable<PayStatusBean> getPayStatus(String outTradeNo);

    Flowable<ManageAmountBean> getManageAmount(String accountType, String caOrgType);

    /**
     * Both account calls yield AccountInfoBean: this one for the organisation given by orgId, and
     * getDefaultAccountInfo with no argument.
     */
    Flowable<AccountInfoBean> getAccountInfo(String orgId);

    Flowable<AccountInfoBean> getDefaultAccountInfo();

    Flowable<List<PayModeBean>> getPayModes();
}
