package app.org;

import com.calledex.agency.common.contract.OrgDetailsBean;
import java.util.List;
import mvp.BaseView;

/**
 * The org picker: the orgs listed.
 */
public interface OrgListView extends BaseView {

    void showOrgNameList(List<OrgDetailsBean> orgDetailsBeans);
}
