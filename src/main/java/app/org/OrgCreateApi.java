/*
 * Declares the call that removes members from an org; the user ids to delete travel together in
 * one string.
 */
package app.org;

import com.calledex.agency.common.http.response.Optional;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The calls of the DeleteMember screen.
 */
public interface OrgCreateApi extends BaseModel2 {

    Flowable<Optional> removeMembers(String userId, String deleteUserIds, String orgId, String deleteExplain);
}
