package app.user.contract;

import com.calledex.agency.user.bean.VerifyUserBean;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface IdentityCheckModel extends BaseModel2 {

    /**
     * This takes only telephone and areaCode, and returns the same type as verifyIdentity.
     */
    Flowable<VerifyUserBean> checkRegisterStatus(String telephone, String areaCode);
}
