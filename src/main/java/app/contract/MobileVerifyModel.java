package app.contract;

import com.calledex.agency.my.ui.fragment.bean.MobileVerificationBean;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface MobileVerifyModel extends BaseModel2 {
    Flowable<MobileVerificationBean> fetchMobileInfo(String org_id, String phone, String code);

    /**
     * sendCode, bindMobile and unbindMobile all take (token, code). Only checkCode adds a third
     * string.
     */
    Flowable<Optional> sendCode(String token, String code);

    Flowable<Optional> checkCode(String token, String code, String extra);

    Flowable<Optional> bindMobile(String token, String code);

    Flowable<Optional> unbindMobile(String token, String code);

    /**
     * Five positional strings, with login and checkCode last.
     */
    Flowable<Optional> submitMobileVerify(String code, String name, String mobile, String login, String checkCode);
}
