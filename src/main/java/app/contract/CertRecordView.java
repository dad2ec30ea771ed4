/*
 * View callbacks for the record screen: one receives filter conditions and the other
 * CertRecordBean rows. It extends BaseView, not BaseListView.
 */
package app.contract;

import com.calledex.agency.cert.bean.CertRecordBean;
import com.calledex.agency.common.bean.FilterConditionBean;

import java.util.List;

import mvp.BaseView;

public interface CertRecordView extends BaseView {
    void showFilters(List<FilterConditionBean> filter_condition_bean_list);

    void showCertRecords(List<CertRecordBean> cert_record_bean_list);
}
