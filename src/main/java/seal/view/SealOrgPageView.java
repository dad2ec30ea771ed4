/*
 * List view callback that receives one page of SealOrgBean entries.
 */
package seal.view;

import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseListView;

public interface SealOrgPageView extends BaseListView {
    void showOrgPage(List<SealOrgBean> list);
}
