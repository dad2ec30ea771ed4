package app.user.contract;

import com.calledex.agency.user.bean.VerifyUserBean;

import mvp.BaseModel2;

public interface IdentityCheckModel extends BaseModel2 {

    /**
     * This takes only idNumber and licenceNo, and returns the same type as verifyIdentity.
     */
    ld.c_2<VerifyUserBean> checkIdentity(String idNumber, String licenceNo);
}
