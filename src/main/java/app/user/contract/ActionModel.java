/*
 * Model calls that authenticate identity from the front and reverse ID image ids, and that upload
 * a legal representative's file for an org, unique id and user.
 */
package app.user.contract;

import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface ActionModel extends BaseModel2 {
    Flowable<Optional> authenticateIdentity(String fileRelationIdIdNumberFront,String fileRelationIdIdNumberReverseSide);

    /**
     * fileType names the side: "legalRepresentative" (face) or "legalRepresentativeSide".
     */
    Flowable<Optional> uploadLegalRepresentativeFile(String orgId, String uniqueId, String userId, String fileType, String fileId);
}
