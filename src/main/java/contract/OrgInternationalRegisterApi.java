/*
 * Submits one foreign-organisation registration form. Every field, signKey included, is sent as a
 * string, and the answer is an Optional in a Flowable.
 */
package contract;

import com.calledex.agency.common.http.response.Optional;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The call of the foreign / HK-MO-TW registration screen.
 */
public interface OrgInternationalRegisterApi extends BaseModel2 {

    Flowable<Optional> submitForeignOrgRegister(String formatName, String orgPhone, String idCard,
                                                String signKey, String orgEmail, String certificateType,
                                                String certificateName, String certificateNo,
                                                String orgName, String orgType);
}
