package app.org;

import com.calledex.agency.common.contract.OrgDetailsBean;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import mvp.BaseModel2;

/**
 * The call of the org picker: the user's orgs.
 */
public interface OrgListApi extends BaseModel2 {

    Flowable<List<OrgDetailsBean>> getOrgListByType(String userId);
}
