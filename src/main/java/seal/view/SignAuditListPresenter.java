/*
 * Declares a paged sign audit query filtered by org, seal, time range, search key, expiry and
 * audit status, plus cancelling an org's authorization, both as Flowables.
 */
package seal.view;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.seal.bean.SignAuditBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface SignAuditListPresenter extends BaseModel2 {
    Flowable<List<SignAuditBean>> querySignAuditPage(int page, int pageSize, int pageNo, String orgId, String sealId, String startTime, String endTime, String searchKey, String expire, String auditStatus);

    Flowable<Optional> cancelAuthorization(String authorizeId, String orgId);
}
