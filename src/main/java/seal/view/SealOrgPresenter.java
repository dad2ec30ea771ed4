package seal.view;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Declares saving a seal, looking up one org, and listing an org's seals.
 */
public interface SealOrgPresenter extends BaseModel2 {
    Flowable<Optional> applySealAuthorization(String orgId, String sealId, String applicationReason, String startTime, String endTime);

    Flowable<FetchOrgBean> fetchOrg(String orgId);

    Flowable<List<SealOrgBean>> querySealOrgs(String orgId);
}
