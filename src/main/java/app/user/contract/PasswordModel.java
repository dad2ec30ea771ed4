package app.user.contract;

import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface PasswordModel extends BaseModel2 {
    Flowable<Optional> verifyOldPassword(String userPhoneNumber, String oldPassword, String newPassword);

    /**
     * All six parameters are Strings, so swapped arguments still compile. Keep this order.
     */
    Flowable<Optional> modifyPassword(String userId, String phoneNumber, String idNumber,
                                    String userName, String oldPassword, String newPassword);
}
