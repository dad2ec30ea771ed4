package app.contract;

import com.calledex.agency.my.ui.fragment.bean.MobileVerificationBean;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface MobileVerifyModel extends BaseModel2 {
    Flowable<MobileVerificationBean> fetchMobileInfo(String telephoneNum, String checkCode, String areaCode);

    /**
     * sendCode, setTransactionPassword and verifyTransactionPassword all take two strings, the
     * phone number first. Only updateUserPassword adds a third string.
     */
    Flowable<Optional> sendCode(String telephoneNum, String areaCode);

    Flowable<Optional> updateUserPassword(String telephoneNum, String oldPassword, String newPassword);

    Flowable<Optional> setTransactionPassword(String telephoneNum, String password);

    Flowable<Optional> verifyTransactionPassword(String telephoneNum, String password);

    /**
     * Five positional strings, with mobileVerifyId and areaCode last.
     */
    Flowable<Optional> submitMobileVerify(String telephoneNum, String password, String checkCode, String mobileVerifyId, String areaCode);
}
