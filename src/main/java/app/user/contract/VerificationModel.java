/*
 * Model calls for phone verification: fetch and check a captcha, send an SMS check code, and
 * cancel a pending phone modification.
 */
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
     * checkCodeType names the business the check code is sent for.
     */
    Flowable<Optional> sendPhoneCheckCode(String telephoneNum, String areaCode, String captchaSuccessId, String checkCodeType);

    /**
     * All six parameters are Strings, with the front and reverse ID card image ids between
     * mobileVerifyId and areaCode, so swapped arguments still compile.
     */
    Flowable<Optional> cancelPhoneModify(String newPhone, String checkCode, String mobileVerifyId, String fileRelationIdIdCardFront, String fileRelationIdIdCardReverseSide, String areaCode);
}
