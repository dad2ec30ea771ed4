package contract;

import mvp.BaseView;

/**
 * View side of the external service page.
 */
public interface ServiceView extends BaseView {
    void showPageUrl(String url);

    void shareFile(String filePath, String delTitle);

    void onShareFailed(String s);

    void showError2(String msg);
}
