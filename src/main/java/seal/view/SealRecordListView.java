/*
 * List screen callbacks that show the filter condition bean and the full seal record list.
 */
package seal.view;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.seal.bean.SealRecordBean;

import java.util.List;

import mvp.BaseView;

public interface SealRecordListView extends BaseView {
    void showFilterCondition(FilterConditionBean filterConditionBean);

    void showSealRecordList(List<SealRecordBean> list);
}
