package contract;

import com.calledex.agency.invoice_module.bean.OpenInvoiceBean;
import com.calledex.agency.invoice_module.bean.OpenInvoiceListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the issue-invoice screen: draw an invoice and list the saved titles.
 */
public interface OpenInvoiceModel extends BaseModel2 {

    Flowable<OpenInvoiceBean> createOpenInvoice(String orderIdList, String selectType, String invoiceCode,
                                                String invoiceType, String invoiceTitle, String taxNumber,
                                                String invoiceAmount, String email, String mark, String userId,
                                                String orgId, String orderId, String orderType, String payAccountType,
                                                String address, String telephoneNum, String bankName, String bankAccount);

    Flowable<List<OpenInvoiceListBean>> fetchOpenInvoiceList();
}
