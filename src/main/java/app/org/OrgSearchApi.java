package app.org;

import com.calledex.agency.organization.bean.SearchOrgBean;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import mvp.BaseModel2;

/**
 * The call of the org search screen.
 */
public interface OrgSearchApi extends BaseModel2 {

    Flowable<List<SearchOrgBean>> searchOrg(String orgName);
}
