/*
 * Fetches activation records as a Flowable, filtered by account type and organisation and split
 * into pages of pageSize.
 */
package contract;

import com.calledex.agency.payment.bean.ActivationRecodeBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the activation records list.
 */
public interface IActivationRecordModel extends BaseModel2 {

    Flowable<List<ActivationRecodeBean>> getActivationRecords(String accountType, String orgId, int page, int pageSize);
}
