package app.org;

import com.calledex.agency.organization.bean.StatusBean;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The calls of the OrgAuthenticationRemit screen.
 */
public interface OrgStatusQueryApi extends BaseModel2 {

    Flowable<StatusBean> queryStatus(String orgCode);
}
