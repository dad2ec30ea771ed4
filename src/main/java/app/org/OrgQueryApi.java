/*
 * Two lookups for the legal-org list: queryBranchOrgInfo takes all the org ids in one string,
 * while getAllOrgs returns each org as an OrgDetailsBean.
 */
package app.org;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import mvp.BaseModel2;

/**
 * The calls of the LegalOrgList screen.
 */
public interface OrgQueryApi extends BaseModel2 {

    Flowable<Optional> queryBranchOrgInfo(String orgIds);

    Flowable<List<OrgDetailsBean>> getAllOrgs();
}
