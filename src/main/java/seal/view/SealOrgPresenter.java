package seal.view;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseModel2;

/**
 * Declares saving a seal, looking up one org, and searching orgs by keyword.
 */
public interface SealOrgPresenter extends BaseModel2 {
    ld.c_2<Optional> saveSeal(String orgId, String sealName, String sealType, String fileId, String remark);

    ld.c_2<FetchOrgBean> fetchOrg(String orgId);

    ld.c_2<List<SealOrgBean>> querySealOrgs(String keyword);
}
