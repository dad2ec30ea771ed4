package seal.view;

import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseListView;

/**
 * List view that shows the personal seals and confirms a deletion.
 */
public interface SealOrgManageView extends BaseListView {
    void showDeleted(int position);

    void showOrgs(List<SealOrgBean> list);
}
