package app.org;

import mvp.BaseView;

/**
 * The remove-members screen: told when the members were removed.
 */
public interface OrgRefreshView extends BaseView {

    void onStartRefresh();
}
