package app.user.contract;

import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;

public interface PasswordModel extends BaseModel2 {
    ld.c_2<Optional> verifyOldPassword(String userPhoneNumber, String oldPassword, String newPassword);

    /**
     * All six parameters are Strings, so swapped arguments still compile. Keep this order.
     */
    ld.c_2<Optional> modifyPassword(String userId, String phoneNumber, String idNumber,
                                    String userName, String oldPassword, String newPassword);
}
