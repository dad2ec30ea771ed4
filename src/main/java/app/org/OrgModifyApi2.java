/*
 * Declares one edit request for an org, sending its type, id, name, code, the legal
 * representative's name and ID number, and the acting user's id; the answer is the Optional
 * wrapper, not a data bean.
 */
package app.org;

import com.calledex.agency.common.http.response.Optional;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The calls of the ModifyOrgInfo screen.
 */
public interface OrgModifyApi2 extends BaseModel2 {

    Flowable<Optional> editOrg(String orgType, String orgId , String orgName, String orgCode, String legalRealName, String legalIdNumber, String userId);
}
