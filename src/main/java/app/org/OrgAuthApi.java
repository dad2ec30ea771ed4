/*
 * Declares the single call that submits an org's legal-representative identity proofs, given as
 * uploaded file ids, with the manual-service choice.
 */
package app.org;

import com.calledex.agency.common.http.response.Optional;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The calls of the IdentityAuthentication screen.
 */
public interface OrgAuthApi extends BaseModel2 {

    Flowable<Optional> submitOrgAuth(String orgId, String fileRelationIdLegalRepresentative, String fileRelationIdLegalRepresentativeSide, String manualServiceStatus);
}
