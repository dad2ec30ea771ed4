package app.user.contract;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface VerificationModel extends BaseModel2 {
    Flowable<VerificationCodeBean> getVerificationCode();

    Flowable<CheckVerificationCodeBean> checkVerificationCode(String codeId, String xpos);

    /**
     * This order differs from registerAccount, where verificationBizId comes before mobileNo.
     */
    Flowable<Optional> resetPassword(String telephoneNum, String areaCode, String captchaSuccessId, String checkCodeType);

    Flowable<Optional> registerAccount(String newPhone, String checkCode, String mobileVerifyId, String fileRelationIdIdCardFront, String fileRelationIdIdCardReverseSide, String areaCode);
}
