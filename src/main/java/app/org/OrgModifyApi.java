package app.org;

import com.calledex.agency.common.http.response.Optional;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The call of the change-org-info screen: new name and legal rep with the proof files.
 */
public interface OrgModifyApi extends BaseModel2 {

    Flowable<Optional> submitOrgModify(String orgId, String orgName, String legalRealName, String legalIdNumber, String fileRelationIdBusinessLicense,
                                       String fileRelationIdLegalRepresentative, String fileRelationIdLegalRepresentativeSide, String fileRelationIdOrgNameChangeCertificate, String manualServiceStatus);
}
