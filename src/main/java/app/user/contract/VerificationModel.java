package app.user.contract;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface VerificationModel extends BaseModel2 {
    Flowable<VerificationCodeBean> getVerificationCode();

    Flowable<CheckVerificationCodeBean> checkVerificationCode(String code, String verificationBizId);

    /**
     * This order differs from registerAccount, where verificationBizId comes before mobileNo.
     */
    Flowable<Optional> resetPassword(String newPassword, String verificationCode, String mobileNo, String verificationBizId);

    Flowable<Optional> registerAccount(String actionBtn, String code, String newPassword, String newPasswordRepeat, String verificationBizId, String mobileNo);
}
