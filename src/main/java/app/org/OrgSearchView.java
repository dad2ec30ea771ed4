package app.org;

import com.calledex.agency.organization.bean.SearchOrgBean;
import java.util.List;
import mvp.BaseView;

/**
 * The org search screen: the matches.
 */
public interface OrgSearchView extends BaseView {

    void showSearchResults(List<SearchOrgBean> orgBeans);
}
