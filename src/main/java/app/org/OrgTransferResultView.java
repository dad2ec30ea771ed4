package app.org;

import com.calledex.agency.seal.bean.FetchOrgBean;
import mvp.BaseView;

/**
 * The application-progress screen: the org's information.
 */
public interface OrgTransferResultView extends BaseView {

    void showOrgInfo(FetchOrgBean orgBean);
}
