package app.org;

import com.calledex.agency.common.contract.OrgDetailsBean;
import java.util.List;
import mvp.BaseView;

/**
 * The orgs where the user is legal representative, and the join result.
 */
public interface OrgListUpdateView extends BaseView {

    void showOrgsRefresh(List<OrgDetailsBean> list);

    void onJoinSuccess();
}
