/*
 * Declares the client-side contract for invoice operations as Retrofit endpoints: adding,
 * modifying, listing and deleting invoice titles, listing orders that have or have not been
 * invoiced, issuing an invoice, fetching its details and emailing it. Every method is a POST whose
 * relative path sits under ctepapp/invoice/. All but getInvoiceTitleList send their arguments as
 * form-encoded fields keyed by the @Field names. Each returns an RxJava Flowable of HttpResult,
 * holding a bean, a list of beans, or Optional where the call yields no payload of interest. Paged
 * list calls take page and pageSize as ints, while identifiers and amounts travel as strings.
 */
package invoice.api;

import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.invoice_module.bean.InvoiceDetailBean;
import com.calledex.agency.invoice_module.bean.NotOpenInvoiceBean;
import com.calledex.agency.invoice_module.bean.OpenInvoiceBean;
import com.calledex.agency.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.agency.invoice_module.bean.OpenedInvoiceBean;
import com.calledex.agency.invoice_module.bean.OrderInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InvoiceApi {

    /**
     * 修改发票抬头
     */
    @POST("ctepapp/invoice/modifyInvoiceTitle")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> modifyInvoiceTitle(@Field("id") String id, @Field("invoiceType") String invoiceType, @Field("invoiceTitle") String invoiceTitle,
                                                 @Field("taxNumber") String taxNumber, @Field("email") String email, @Field("userId") String userId,
                                                 @Field("mark") String mark, @Field("address") String address, @Field("telephoneNum") String telephoneNum,
                                                 @Field("bankName") String bankName, @Field("bankAccount") String bankAccount);

    /**
     * 新增发票抬头
     *
     * @param userId       用户id
     */
    @POST("ctepapp/invoice/addInvoiceTitle")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> addInvoiceTitle(@Field("invoiceType") String invoiceType, @Field("invoiceTitle") String invoiceTitle,
                                              @Field("taxNumber") String taxNumber, @Field("email") String email, @Field("userId") String userId,
                                              @Field("mark") String mark, @Field("address") String address, @Field("telephoneNum") String telephoneNum,
                                              @Field("bankName") String bankName, @Field("bankAccount") String bankAccount);

    /**
     * 根据发票id查看对应的订单列表
     */
    @POST("ctepapp/invoice/getOrdersByInvoiceId")
    @FormUrlEncoded
    Flowable<HttpResult<List<OrderInfoBean>>> getOrdersByInvoiceId(@Field("page") int page, @Field("pageSize") int pageSize, @Field("invoiceDrawId") String invoiceDrawId);

    /**
     * 未开过发票的订单列表
     */
    @POST("ctepapp/invoice/getNotIssuedInvoiceOrderList")
    @FormUrlEncoded
    Flowable<HttpResult<List<NotOpenInvoiceBean>>> getNotIssuedInvoiceOrders(@Field("page") int page, @Field("pageSize") int pageSize, @Field("pageNo") int pageNo, @Field("payAccountType") String payAccountType, @Field("orgId") String orgId, @Field("lastDataMonth") String lastDataMonth);

    /**
     * 开发票
     */
    @POST("ctepapp/invoice/drawInvoice")
    @FormUrlEncoded
    Flowable<HttpResult<OpenInvoiceBean>> drawInvoice(@Field("orderIdList") String orderIdList, @Field("selectType") String selectType,
                                                 @Field("invoiceCode") String invoiceCode, @Field("invoiceType") String invoiceType, @Field("invoiceTitle") String invoiceTitle,
                                                 @Field("taxNumber") String taxNumber, @Field("invoiceAmount") String invoiceAmount, @Field("email") String email,
                                                 @Field("mark") String mark, @Field("userId") String userId, @Field("orgId") String orgId, @Field("orderId") String orderId,
                                                 @Field("orderType") String orderType, @Field("payAccountType") String payAccountType,
                                                 @Field("address") String address, @Field("telephoneNum") String telephoneNum,
                                                 @Field("bankName") String bankName, @Field("bankAccount") String bankAccount);

    /**
     * 已开发票列表
     */
    @POST("ctepapp/invoice/getIssuedInvoicesList")
    @FormUrlEncoded
    Flowable<HttpResult<List<OpenedInvoiceBean>>> getIssuedInvoices(@Field("page") int page, @Field("pageSize") int pageSize, @Field("orderType") String orderType, @Field("payAccountType") String payAccountType, @Field("orgId") String orgId, @Field("userId") String userId, @Field("useStatus") String useStatus);

    /**
     * 发送发票邮件
     */
    @POST("ctepapp/invoice/sendInvoiceEmail")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> sendInvoiceEmail(@Field("id") String id, @Field("email") String email);


    /**
     * 获取发票详情
     */
    @POST("ctepapp/invoice/getInvoiceDrawInfo")
    @FormUrlEncoded
    Flowable<HttpResult<InvoiceDetailBean>> getInvoiceDrawInfo(@Field("invoiceDrawId") String invoiceDrawId);


    /**
     * 抬头列表
     */
    @POST("ctepapp/invoice/getInvoiceTitleList")
    Flowable<HttpResult<List<OpenInvoiceListBean>>> getInvoiceTitleList();


    @POST("ctepapp/invoice/deleteInvoiceTitle")
    @FormUrlEncoded
    Flowable<HttpResult<Optional>> deleteInvoiceTitle(@Field("invoiceId") String invoiceId);

}
