package contract;

import android.app.Activity;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.organization.bean.AreaListBean;
import com.calledex.agency.organization.bean.InviteIntoOrgStatusBean;
import com.calledex.agency.organization.bean.StatusBean;

import java.util.ArrayList;
import java.util.List;

import mvp.BaseView;

/**
 * The "my organizations" tab: its org list, the area picker's data and the answers of an org's
 * status checks.
 */
public interface OrgHomeView extends BaseView {

    void setAreaData(List<AreaListBean> areas,
                     ArrayList<ArrayList<AreaListBean.CityListBean>> cityLists,
                     ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> streetLists);

    void showInviteStatus(InviteIntoOrgStatusBean inviteBean, OrgDetailsBean bean);

    void showOrgStatus(OrgDetailsBean item, StatusBean bean);

    void showOrgNames(List<OrgDetailsBean> names);

    void showOrgList();

    Activity getHostActivity();
}
