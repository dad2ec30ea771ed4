package app.org;

import mvp.BaseView;

/**
 * The tax/bank/capital screen: the field was saved.
 */
public interface OrgStatusView extends BaseView {

    void showSubmitOk();

    void showSubmitFail();
}
