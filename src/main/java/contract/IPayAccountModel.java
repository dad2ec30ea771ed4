package contract;

import com.calledex.agency.payment.bean.AccountInfoBean;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the account overview: an organisation's account or the user's own.
 */
public interface IPayAccountModel extends BaseModel2 {

    Flowable<AccountInfoBean> getAccountInfo(String orgId);

    Flowable<AccountInfoBean> getDefaultAccountInfo();
}
