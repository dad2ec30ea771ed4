/*
 * Model contract for the certificate apply flow, all as Flowables: organisation details by org id,
 * a CertApplyNumBean count, and an apply submission taking seven positional strings with the org
 * id first.
 */
package app.contract;

import com.calledex.agency.cert.bean.CertApplyNumBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CertModel extends BaseModel2 {
    Flowable<OrgDetailsBean> fetchOrgInfo(String orgId);

    Flowable<CertApplyNumBean> fetchCertApplyNum();

    Flowable<Optional> submitCertApply(String orgId, String caOrgType, String applyReason, String authStartDate, String authEndDate, String expectTimes, String allowType);
}
