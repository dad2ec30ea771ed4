package app.org;

import mvp.BaseView;

/**
 * The join-request screen: told when the request went through.
 */
public interface OrgProgressView extends BaseView {

    void onFinish();
}
