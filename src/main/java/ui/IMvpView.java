package ui;

/**
 * The steps the screen base classes run when a screen is created: presenter first, then views,
 * listeners and data.
 */
public interface IMvpView {
    void initPresenter();

    void initView();

    void initListener();

    void initData();
}
