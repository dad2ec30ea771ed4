package app.org;

import com.calledex.agency.common.contract.OrgDetailsBean;
import java.util.List;
import mvp.BaseView;

/**
 * The screen that picks what an activation key activates: the orgs, the activation's outcome.
 */
public interface SelectOrgListView extends BaseView {

    void showOrgList(List<OrgDetailsBean> orgDetailsBeans);

    void showOrgListError(String message);

    void showSelectSuccess();

    void showSelectError(String message);
}
