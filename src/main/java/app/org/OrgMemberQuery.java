package app.org;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.organization.bean.OrgMemberListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model contract for loading an organization's members and making one member its manager.
 */
public interface OrgMemberQuery extends BaseModel2 {

    Flowable<List<OrgMemberListBean>> queryMembers(String orgId, String loginId);
    Flowable<Optional> changeManager(String reason, String orgId, String newUserId);
}
