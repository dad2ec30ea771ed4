/*
 * Three registration requests, each answered through a Flowable: checkOrgRegister returns a
 * CheckOrgRegisterBean to inspect, while requestPullOrgInfo and submitOrgRegister answer only with
 * the Optional wrapper.
 */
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

    /**
     * All nine values go as strings, including the register type, org type, area code and
     * manual-service flag.
     */
    Flowable<Optional> submitOrgRegister(String orgName, String orgCode, String legalRealName, String legalIdNumber,
                                         String registerType, String fileRelationId, String orgType,
                                         String areaCode, String manualServiceStatus);

    /**
     * Checks by org code and name together with the applicant's phone, name and ID number and the
     * legal representative's name and ID number.
     */
    Flowable<CheckOrgRegisterBean> checkOrgRegister(String orgCode, String orgName, String telephoneNum,
                                                    String realName, String idNumber, String legalRealName,
                                                    String legalIdNumber, String orgType);

    Flowable<Optional> requestPullOrgInfo(String orgCode);
}
