package app.org;

import mvp.BaseView;

/**
 * The modify-org-info screen: told when the change is saved or why not.
 */
public interface OrgLeaveView extends BaseView {

    void onLeave();

    void showLeaveReason(String msg);
}
