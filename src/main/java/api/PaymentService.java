/*
 * Declares the payment module's Retrofit endpoints. They list recharge amounts and pay modes,
 * create a recharge order and look up its status by trade number, and read personal or
 * organisation balances, frozen amounts and order history. They also look up and redeem activation
 * codes by card number. Several personal and organisation variants share a path and differ only by
 * whether orgId is sent. Each call returns a Flowable, so the request runs on subscription.
 */
package api;

import com.calledex.agency.common.bean.KeyBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.payment.bean.AccountDetailListBean;
import com.calledex.agency.payment.bean.AccountInfoBean;
import com.calledex.agency.payment.bean.ActivationRecodeBean;
import com.calledex.agency.payment.bean.FrozenDetailListBean;
import com.calledex.agency.payment.bean.ManageAmountBean;
import com.calledex.agency.payment.bean.OrderInfoBean;
import com.calledex.agency.payment.bean.OrderListBean;
import com.calledex.agency.payment.bean.PayMethodListBean;
import com.calledex.agency.payment.bean.PayModeBean;
import com.calledex.agency.payment.bean.PayStatusBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Payment accounts, recharge, orders and activation codes. Field names follow the values the
 * screens send; only ctepapp/activationcode/activate is a path the app declares elsewhere
 * (OrganizationApi.activateCode), the other paths are this app's own choice.
 */
public interface PaymentService {

    @POST("ctepapp/account/getRechargeAmountList")
    Flowable<HttpResult<List<PayMethodListBean>>> getPayMethods();

    /**
     * Also fieldless. Its reply is a list of PayModeBean, whose id is what getOrderInfo takes as
     * payModeId.
     */
    @POST("ctepapp/account/getPayModeList")
    Flowable<HttpResult<List<PayModeBean>>> getPayModes();

    /**
     * Creates a recharge order: the organisation (empty for a personal account), the pay mode's
     * id, the account type ("01" personal, "00" unit) and the amount.
     */
    @FormUrlEncoded
    @POST("ctepapp/account/createRechargeOrder")
    Flowable<HttpResult<OrderInfoBean>> getOrderInfo(@Field("orgId") String orgId,
                                                     @Field("payModeId") String payModeId,
                                                     @Field("accountType") String accountType,
                                                     @Field("payAmount") String payAmount);

    /**
     * Looks a payment up by outTradeNo alone; no account, org or user field is sent.
     */
    @FormUrlEncoded
    @POST("ctepapp/account/getPayStatus")
    Flowable<HttpResult<PayStatusBean>> getPayStatus(@Field("outTradeNo") String outTradeNo);

    /**
     * Keyed by accountType together with caOrgType, both as Strings.
     */
    @FormUrlEncoded
    @POST("ctepapp/account/getManageAmount")
    Flowable<HttpResult<ManageAmountBean>> getManageAmount(@Field("accountType") String accountType,
                                                           @Field("caOrgType") String caOrgType);

    /**
     * The organisation account is addressed by orgId plus account and user ids. The personal
     * account uses the separate path below, which drops orgId.
     */
    @FormUrlEncoded
    @POST("ctepapp/account/getOrgAccountInfo")
    Flowable<HttpResult<AccountInfoBean>> getAccountInfo(@Field("orgId") String orgId,
                                                         @Field("accountId") String accountId,
                                                         @Field("userId") String userId);

    /**
     * The same AccountInfoBean reply as getAccountInfo, but from getPersonalAccountInfo with only
     * accountId and userId.
     */
    @FormUrlEncoded
    @POST("ctepapp/account/getPersonalAccountInfo")
    Flowable<HttpResult<AccountInfoBean>> getDefaultAccountInfo(@Field("accountId") String accountId,
                                                                @Field("userId") String userId);

    /**
     * Fieldless; it returns the organisations as OrgDetailsBean.
     */
    @POST("ctepapp/account/getAccountOrgList")
    Flowable<HttpResult<List<OrgDetailsBean>>> getOrgList();

    /**
     * Filtered by accountType and orgId; with Retrofit, a null orgId is left out of the body.
     */
    @FormUrlEncoded
    @POST("ctepapp/activationcode/getActivationRecordList")
    Flowable<HttpResult<List<ActivationRecodeBean>>> getActivationRecords(@Field("accountType") String accountType,
                                                                          @Field("orgId") String orgId);

    /**
     * Only accountId is sent and there are no page fields, so the whole list arrives in one reply.
     */
    @FormUrlEncoded
    @POST("ctepapp/account/getAccountDetailList")
    Flowable<HttpResult<List<AccountDetailListBean>>> getBalanceDetails(@Field("accountId") String accountId);

    /**
     * page and pageSize are ints and always sent. No orgId is sent; getOrgFrozenDetails posts to
     * the same path with orgId added.
     */
    @FormUrlEncoded
    @POST("ctepapp/account/getFrozenDetailList")
    Flowable<HttpResult<List<FrozenDetailListBean>>> getFrozenDetails(@Field("page") int page,
                                                                      @Field("pageSize") int pageSize);

    /**
     * Same list as getFrozenDetails, narrowed to one organisation's account.
     */
    @FormUrlEncoded
    @POST("ctepapp/account/getFrozenDetailList")
    Flowable<HttpResult<List<FrozenDetailListBean>>> getOrgFrozenDetails(@Field("page") int page,
                                                                               @Field("pageSize") int pageSize,
                                                                               @Field("orgId") String orgId);

    /**
     * An organisation's consumption orders, optionally of one month (yyyy-MM).
     */
    @FormUrlEncoded
    @POST("ctepapp/account/getConsumeOrderList")
    Flowable<HttpResult<List<OrderListBean>>> getOrgConsumeOrders(@Field("page") int page,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("orgId") String orgId,
                                                        @Field("month") String month,
                                                        @Field("lastMonth") String lastMonth);

    /**
     * The user's own consumption orders.
     */
    @FormUrlEncoded
    @POST("ctepapp/account/getConsumeOrderList")
    Flowable<HttpResult<List<OrderListBean>>> getConsumeOrders(@Field("page") int page,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("month") String month,
                                                                @Field("lastMonth") String lastMonth);

    /**
     * The user's own recharge orders.
     */
    @FormUrlEncoded
    @POST("ctepapp/account/getRechargeOrderList")
    Flowable<HttpResult<List<OrderListBean>>> getRechargeOrders(@Field("page") int page,
                                                              @Field("pageSize") int pageSize,
                                                              @Field("month") String month,
                                                              @Field("lastMonth") String lastMonth);

    /**
     * An organisation's recharge orders.
     */
    @FormUrlEncoded
    @POST("ctepapp/account/getRechargeOrderList")
    Flowable<HttpResult<List<OrderListBean>>> getOrgRechargeOrders(@Field("page") int page,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("orgId") String orgId,
                                                                @Field("month") String month,
                                                                @Field("lastMonth") String lastMonth);

    /**
     * Reads a code's KeyBean by cardNo alone.
     */
    @FormUrlEncoded
    @POST("ctepapp/activationcode/getActivationCodeInfo")
    Flowable<HttpResult<KeyBean>> getKey(@Field("cardNo") String cardNo);

    /**
     * Posts the same cardNo that getKey takes, together with the accountType and orgId of the
     * account the code is applied to.
     */
    @FormUrlEncoded
    @POST("ctepapp/activationcode/activate")
    Flowable<HttpResult<Optional>> submitKey(@Field("cardNo") String cardNo,
                                             @Field("accountType") String accountType,
                                             @Field("orgId") String orgId);
}
