/*
 * Model calls for changing the phone: one sends a check code by token, and one modifies the phone
 * with the old and new numbers, code and verify id.
 */
package app.user.contract;

import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface PasswordModel extends BaseModel2 {
    Flowable<Optional> sendPhoneCheckCodeByToken(String telephoneNum, String areaCode, String checkCodeType);

    Flowable<Optional> modifyPhone(String userId, String phone, String newPhone,
                                    String checkCode, String mobileVerifyId, String areaCode);
}
