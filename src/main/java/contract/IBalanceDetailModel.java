/*
 * Fetches, as a Flowable, the list of balance types held by the account with the given id.
 */
package contract;

import com.calledex.agency.payment.bean.AccountDetailListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of an account's balance types.
 */
public interface IBalanceDetailModel extends BaseModel2 {

    Flowable<List<AccountDetailListBean>> getBalanceDetails(String accountId);
}
