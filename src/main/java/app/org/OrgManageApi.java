/*
 * Declares the model calls of the org details screen: the org's info and details, its member list,
 * task count and admin-application status, and deleting a member. Every call takes only the org
 * id. Results come back as beans, except the deletion, which gives an Optional that may carry no
 * data.
 */
package app.org;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.main.bean.TaskCountBean;
import com.calledex.agency.organization.bean.ApplyAdminStatusBean;
import com.calledex.agency.organization.bean.OrgMemberListBean;
import com.calledex.agency.seal.bean.FetchOrgBean;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import mvp.BaseModel2;

/**
 * The calls of the OrgDetails screen.
 */
public interface OrgManageApi extends BaseModel2 {

    Flowable<Optional> deleteOrgMember(String orgId);

    Flowable<TaskCountBean> getTaskCount(String orgId);

    Flowable<ApplyAdminStatusBean> getApplyAdminStatus(String orgId);

    Flowable<FetchOrgBean> getOrgInfo(String orgId);

    Flowable<OrgDetailsBean> getOrgDetails(String orgId);

    Flowable<List<OrgMemberListBean>> getOrgMembers(String orgId);
}
