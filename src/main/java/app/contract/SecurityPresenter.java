/*
 * Extends BaseView with callbacks that show progress and an error message.
 */
package app.contract;

import mvp.BaseView;

public interface SecurityPresenter extends BaseView {
    void showProgress();

    void showError(String message);
}
