/*
 * Callbacks a view receives with a loaded list of organization members and when loading finishes.
 */
package app.org;

import com.calledex.agency.organization.bean.OrgMemberListBean;

import java.util.List;

import mvp.BaseView;

public interface OrgMemberListView extends BaseView {

    void onMembersLoaded(List<OrgMemberListBean> memberBeans);

    void onLoadComplete();
}
