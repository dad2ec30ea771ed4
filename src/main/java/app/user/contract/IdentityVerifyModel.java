package app.user.contract;

import com.calledex.agency.user.bean.VerifyUserBean;

import mvp.BaseModel2;

public interface IdentityVerifyModel extends BaseModel2 {

    /**
     * All five parameters are Strings, so swapped arguments compile. Keep this order.
     */
    ld.c_2<VerifyUserBean> verifyIdentity(String idNumber, String licenceNo, String token, String uscid, String verifyKind);
}
