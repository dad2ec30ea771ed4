package contract;

import com.calledex.agency.common.bean.KeyBean;
import com.calledex.agency.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the activation key screen: look a code up, redeem it.
 */
public interface IKeyModel extends BaseModel2 {

    Flowable<Optional> submitKey(String cardNo, String accountType, String orgId);

    Flowable<KeyBean> getKey(String cardNo);
}
