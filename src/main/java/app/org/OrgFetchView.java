/*
 * Callbacks for a screen showing an org's registered information, or an empty state.
 */
package app.org;

import com.calledex.agency.seal.bean.FetchOrgBean;
import mvp.BaseView;

/**
 * An org's registered information.
 */
public interface OrgFetchView extends BaseView {

    void showEmpty();

    void showOrgInfo(FetchOrgBean orgBean);
}
