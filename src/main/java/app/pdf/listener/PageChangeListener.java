package app.pdf.listener;

/**
 * Called with the current page number whenever the shown page changes.
 */
public interface PageChangeListener {

    /**
     * 页面跳转
     *
     * @param page 当前页码
     */
    void onPageChanged(int page);

}
