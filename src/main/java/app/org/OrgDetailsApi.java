package app.org;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The calls of the unit-management screen: the org, and its new logo.
 */
public interface OrgDetailsApi extends BaseModel2 {

    Flowable<OrgDetailsBean> getOrgDetails(String orgId, String userId);

    Flowable<Optional> submitOrgDetails(String orgId, String fileRelationIdOrginfoPortrait);
}
