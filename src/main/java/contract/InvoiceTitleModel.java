/*
 * Three invoice title calls, each answering with an Optional in a Flowable.
 */
package contract;

import com.calledex.agency.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the invoice title screen: add, modify and delete a title.
 */
public interface InvoiceTitleModel extends BaseModel2 {

    Flowable<Optional> addInvoiceTitle(String invoiceType, String invoiceTitle, String taxNumber, String email,
                                       String userId, String mark, String address, String telephoneNum,
                                       String bankName, String bankAccount);

    /**
     * Takes the same fields as addInvoiceTitle in the same order, with the title's id first;
     * deleteInvoiceTitle needs only the id.
     */
    Flowable<Optional> modifyInvoiceTitle(String id, String invoiceType, String invoiceTitle, String taxNumber,
                                          String email, String userId, String mark, String address,
                                          String telephoneNum, String bankName, String bankAccount);

    Flowable<Optional> deleteInvoiceTitle(String invoiceId);
}
