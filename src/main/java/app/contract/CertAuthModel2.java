/*
 * Model contract returning RxJava Flowables: a page of CertAuthBean rows filtered by org, dates,
 * audit status, search key and expiry, and a revoke call for one authorisation.
 */
package app.contract;

import com.calledex.agency.cert.bean.CertAuthBean;
import com.calledex.agency.common.http.response.Optional;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CertAuthModel2 extends BaseModel2 {
    Flowable<List<CertAuthBean>> fetchCertAuths(String caOrgType, String orgId, int page, String startTime, String endTime, String auditStatus, String searchKey, String expire);

    Flowable<Optional> revokeAuth(String orgId, String authorizeId);
}
