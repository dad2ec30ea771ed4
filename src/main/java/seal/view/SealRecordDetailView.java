/*
 * Detail screen callbacks that receive the filter condition bean and a list of seal records to
 * display.
 */
package seal.view;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.seal.bean.SealRecordBean;

import java.util.List;

import mvp.BaseView;

public interface SealRecordDetailView extends BaseView {
    void showFilterCondition(FilterConditionBean filterConditionBean);

    void showSealRecords(List<SealRecordBean> list);
}
