package contract;

import mvp.BaseView;

/**
 * View of the log upload screen.
 */
public interface UploadLogView extends BaseView {
}
