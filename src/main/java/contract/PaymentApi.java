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

    Flowable<OrderInfoBean> getOrderInfo(String orgId, String payMode, String amount, String hxUserId);

    Flowable<PayStatusBean> getPayStatus(String payNos);

    Flowable<ManageAmountBean> getManageAmount(String type, String amount);

    Flowable<AccountInfoBean> getAccountInfo(String type);

    Flowable<AccountInfoBean> getDefaultAccountInfo();

    Flowable<List<PayModeBean>> getPayModes();
}
