package seal.view;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseModel2;

/**
 * Declares listing all seal orgs and deleting one by org id.
 */
public interface SealOrgManagePresenter extends BaseModel2 {
    ld.c_2<List<SealOrgBean>> fetchAllSealOrgs();

    ld.c_2<Optional> deleteSealOrg(String orgId);
}
