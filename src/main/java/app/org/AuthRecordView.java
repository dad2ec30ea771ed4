/*
 * Callbacks a list-based screen gets for a loaded authentication record, an updated status,
 * showing content, and titled alerts.
 */
package app.org;

import com.calledex.agency.organization.bean.AuthenticationRecord;
import com.calledex.agency.organization.bean.StatusBean;

import mvp.BaseListView;

public interface AuthRecordView extends BaseListView {

    void onAuthRecordLoaded(AuthenticationRecord record);

    void onStatusUpdated(StatusBean status);

    void showContent();

    void showAlertWithMessage(String title, String message);
}
