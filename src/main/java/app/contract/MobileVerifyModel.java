package app.contract;

import com.calledex.agency.common.contract.MobileVerificationBean;
import com.calledex.agency.common.http.response.Optional;

import base.BaseModel2;

public interface MobileVerifyModel extends BaseModel2 {
    ld.c_2<MobileVerificationBean> fetchMobileInfo(String org_id, String phone, String code);

    /**
     * sendCode, bindMobile and unbindMobile all take (token, code). Only checkCode adds a third
     * string.
     */
    ld.c_2<Optional> sendCode(String token, String code);

    ld.c_2<Optional> checkCode(String token, String code, String extra);

    ld.c_2<Optional> bindMobile(String token, String code);

    ld.c_2<Optional> unbindMobile(String token, String code);

    /**
     * Five positional strings, with login and checkCode last.
     */
    ld.c_2<Optional> submitMobileVerify(String code, String name, String mobile, String login, String checkCode);
}
