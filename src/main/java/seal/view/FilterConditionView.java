package seal.view;

import com.calledex.agency.common.bean.FilterConditionBean;

import java.util.List;

import mvp.BaseView;

/**
 * Callbacks that show filter conditions and hide the filter dialog.
 */
public interface FilterConditionView extends BaseView {
    void hideFilterDialog();

    void showFilterCondition(FilterConditionBean filterConditionBean);

    void showFilterConditions(List<FilterConditionBean> list);
}
