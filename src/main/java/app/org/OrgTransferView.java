package app.org;

import mvp.BaseView;

/**
 * The PDF preview screen: the downloaded preview, the downloaded share copy, or the failure.
 */
public interface OrgTransferView extends BaseView {

    void showEditSuccess(String pdf);

    void showEditError(String error);
}
