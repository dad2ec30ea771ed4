package app.org;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.organization.bean.CheckOrgRegisterBean;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The calls of the domestic org registration screen: check for an existing registration, sync
 * it, or register.
 */
public interface OrgRegisterApi extends BaseModel2 {

    Flowable<Optional> submitOrgRegister(String orgId, String orgName, String orgPhone, String idCard,
                                         String signKey, String orgEmail, String certificateType,
                                         String certificateName, String certificateNo);

    Flowable<CheckOrgRegisterBean> checkOrgRegister(String orgId, String name, String bankName,
                                                    String bankAccount, String orgType, String areaSize,
                                                    String areaNumber, String type);

    Flowable<Optional> getRegisterCode(String phoneNumber);
}
