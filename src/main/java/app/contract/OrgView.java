/*
 * View callbacks for the organisation page: one receives OrgDetailsBean details and the other the
 * ApplyOrgRecordBean records, with list handling inherited from BaseListView.
 */
package app.contract;

import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import com.calledex.agency.common.contract.OrgDetailsBean;

import java.util.List;

import mvp.BaseListView;

public interface OrgView extends BaseListView {
    void showOrgDetails(OrgDetailsBean org_details_bean);

    void showApplyRecords(List<ApplyOrgRecordBean> apply_org_record_bean_list);
}
