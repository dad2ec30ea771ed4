/*
 * View callback that receives the list of selected seal orgs.
 */
package seal.view;

import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseView;

public interface SealOrgSelectView extends BaseView {
    void showSelectedOrgs(List<SealOrgBean> list);
}
