/*
 * List view callback that receives the SealOrgBean list to display.
 */
package seal.view;

import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseListView;

public interface SealOrgListView extends BaseListView {
    void showOrgList(List<SealOrgBean> list);
}
