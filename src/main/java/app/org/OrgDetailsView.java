package app.org;

import com.calledex.agency.common.contract.OrgDetailsBean;
import mvp.BaseView;

/**
 * The unit-management screen: the org, the uploaded logo's file id, the logo saved.
 */
public interface OrgDetailsView extends BaseView {

    void showOrgDetails(OrgDetailsBean orgDetailsBean);

    void onLogoUploaded(String fileId);

    void showSuccess();

    void showToastMessage(String message);
}
