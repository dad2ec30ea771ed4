/*
 * Declares loading filter conditions for the given types, a paged sign audit query with org, seal,
 * time, search key, expiry and status filters, and cancelling an authorization, each as an RxJava
 * Flowable.
 */
package seal.view;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.seal.bean.SignAuditBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface SignAuditPresenter extends BaseModel2 {
    Flowable<List<FilterConditionBean>> queryFilterConditions(String conditionTypes);

    Flowable<List<SignAuditBean>> querySignAudits(int page, int pageSize, int pageNo, String orgId, String sealId, String startTime, String endTime, String searchKey, String expire, String auditStatus);

    Flowable<Optional> cancelAuthorization(String authorizeId, String orgId);
}
