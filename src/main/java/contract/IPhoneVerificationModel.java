package contract;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.my.ui.fragment.bean.MobileVerificationBean;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the SMS check of the current phone (phone change, account cancellation).
 */
public interface IPhoneVerificationModel extends BaseModel2 {

    Flowable<Optional> sendSmsCode(String busType, String mobileNumber, String checkCodeType);

    Flowable<Optional> verifyPhoneCode(String mobileNo, String mobileVerifyCode, String mobileVerifyId);

    Flowable<MobileVerificationBean> verifyOldPhone(String mobileNumber, String mobileVerifyCode, String mobileVerifyId);
}
