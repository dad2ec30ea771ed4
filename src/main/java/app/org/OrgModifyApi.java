package app.org;

import com.calledex.agency.common.http.response.Optional;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The call of the change-org-info screen: new name and legal rep with the proof files.
 */
public interface OrgModifyApi extends BaseModel2 {

    Flowable<Optional> submitOrgModify(String orgCode, String orgName, String orgType, String legalPerson, String legalId,
                                       String phoneNumber, String address, String userId, String orgId);
}
