package app.org;

import com.calledex.agency.seal.bean.FetchOrgBean;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The call of the application-progress screen: one org's registered information.
 */
public interface ReviewScheduleApi extends BaseModel2 {

    Flowable<FetchOrgBean> getOrgBasic(String orgId);
}
