/*
 * View callback that receives the fetched list of FilterConditionBean filter conditions.
 */
package app.contract;

import com.calledex.agency.common.bean.FilterConditionBean;

import java.util.List;

import mvp.BaseView;

public interface FilterView extends BaseView {
    void showFilterList(List<FilterConditionBean> list);
}
