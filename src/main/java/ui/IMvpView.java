package ui;

/**
 * The steps the screen base classes run when a screen is created: presenter first, then views,
 * listeners and data. A screen without a presenter or listeners leaves those two steps empty.
 */
public interface IMvpView {
    default void initPresenter() {
    }

    void initView();

    default void initListener() {
    }

    void initData();
}
