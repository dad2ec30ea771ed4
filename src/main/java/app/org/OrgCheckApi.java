/*
 * Declares the invitation call: inviting a user into an org, with an explanation, the way of
 * inviting and a phone number.
 */
package app.org;

import com.calledex.agency.common.http.response.Optional;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The calls of the Invitation screen.
 */
public interface OrgCheckApi extends BaseModel2 {

    Flowable<Optional> inviteIntoOrg(String invitedUserId, String orgId, String inviteExplain, String invitedWay, String telephoneNum);
}
