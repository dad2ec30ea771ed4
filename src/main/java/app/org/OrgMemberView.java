/*
 * Callbacks a presenter uses to fill the org details screen: the member list or its empty state,
 * plus the org itself, its task count, its details and the user's admin-application status, each
 * shown from its own bean.
 */
package app.org;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.main.bean.TaskCountBean;
import com.calledex.agency.organization.bean.ApplyAdminStatusBean;
import com.calledex.agency.organization.bean.OrgMemberListBean;
import com.calledex.agency.seal.bean.FetchOrgBean;
import java.util.List;
import mvp.BaseView;

/**
 * An org's details page: the org, its members, tasks and the user's manager application.
 */
public interface OrgMemberView extends BaseView {

    void showOrgMembers(List<OrgMemberListBean> members);

    void showNoMembers();

    void showOrgInfo(FetchOrgBean orgBean);

    void showTaskCount(TaskCountBean taskcount);

    void showOrgDetails(OrgDetailsBean org);

    void showApplyAdminStatus(ApplyAdminStatusBean statusBean);
}
