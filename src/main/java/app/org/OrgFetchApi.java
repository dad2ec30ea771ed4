package app.org;

import com.calledex.agency.seal.bean.FetchOrgBean;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The calls of the OrgBasicInfo screen.
 */
public interface OrgFetchApi extends BaseModel2 {

    Flowable<FetchOrgBean> getOrgInfo(String orgId);
}
