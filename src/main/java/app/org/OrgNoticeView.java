package app.org;

import mvp.BaseView;

/**
 * The invite-members screen: told when an invitation went out.
 */
public interface OrgNoticeView extends BaseView {

    void onCancel();
}
