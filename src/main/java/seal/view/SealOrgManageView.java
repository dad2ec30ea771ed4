package seal.view;

import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseListView;

/**
 * List view that shows the org count and the orgs.
 */
public interface SealOrgManageView extends BaseListView {
    void showOrgCount(int count);

    void showOrgs(List<SealOrgBean> list);
}
