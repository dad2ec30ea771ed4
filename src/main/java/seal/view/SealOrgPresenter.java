package seal.view;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Declares saving a seal, looking up one org, and searching orgs by keyword.
 */
public interface SealOrgPresenter extends BaseModel2 {
    Flowable<Optional> saveSeal(String orgId, String sealName, String sealType, String fileId, String remark);

    Flowable<FetchOrgBean> fetchOrg(String orgId);

    Flowable<List<SealOrgBean>> querySealOrgs(String keyword);
}
