/*
 * View callbacks for the apply screen: organisation details, the CertApplyNumBean count, and
 * hideProgress to end a loading state.
 */
package app.contract;

import com.calledex.agency.cert.bean.CertApplyNumBean;
import com.calledex.agency.common.contract.OrgDetailsBean;

import mvp.BaseListView;

public interface CertView extends BaseListView {
    void showOrgInfo(OrgDetailsBean org_details_bean);

    void showApplyNum(CertApplyNumBean cert_apply_num_bean);

    void hideProgress();
}
