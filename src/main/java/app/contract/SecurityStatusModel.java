/*
 * Model contract that fetches the user's security status from a verify method, password, timestamp
 * and sign, as a Flowable.
 */
package app.contract;

import com.calledex.agency.cert.bean.UserSecurityStatusBean;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface SecurityStatusModel extends BaseModel2 {
    Flowable<UserSecurityStatusBean> fetchSecurityStatus(String verifyMethod, String password, String timestamp, String sign);
}
