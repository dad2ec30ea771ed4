/*
 * Model call that submits the mobile verify id, name, ID number and both ID card image ids, and
 * emits a VerifyUserBean.
 */
package app.user.contract;

import com.calledex.agency.user.bean.VerifyUserBean;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface IdentityVerifyModel extends BaseModel2 {

    Flowable<VerifyUserBean> verifyIdentity(String mobileVerifyId, String realName, String idNumber, String fileRelationIdIdCardFront, String fileRelationIdIdCardReverseSide);
}
