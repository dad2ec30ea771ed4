package app.org;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

public interface OrgDetailsQuery extends BaseModel2 {

    /**
     * The single lookup returns an untyped Optional, while the list form takes only the user id.
     */
    Flowable<Optional> activateCode(String cardNo, String accountType, String orgId);

    Flowable<List<OrgDetailsBean>> listOrgDetails(String userId);

}
