package contract;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.bean.RecordDetailBean;

import java.util.List;

import mvp.BaseView;

/**
 * View of one tab of the operation records.
 */
public interface UserRecordView extends BaseView {

    void showRecords(List<RecordDetailBean> records);

    void showLoadError();

    void showFilterConditions(List<FilterConditionBean> list);
}
