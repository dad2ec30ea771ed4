package app.user.contract;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;

public interface VerificationModel extends BaseModel2 {
    ld.c_2<VerificationCodeBean> getVerificationCode();

    ld.c_2<CheckVerificationCodeBean> checkVerificationCode(String code, String verificationBizId);

    /**
     * This order differs from registerAccount, where verificationBizId comes before mobileNo.
     */
    ld.c_2<Optional> resetPassword(String newPassword, String verificationCode, String mobileNo, String verificationBizId);

    ld.c_2<Optional> registerAccount(String actionBtn, String code, String newPassword, String newPasswordRepeat, String verificationBizId, String mobileNo);
}
