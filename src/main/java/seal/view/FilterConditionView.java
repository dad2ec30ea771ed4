package seal.view;

import com.calledex.agency.common.bean.FilterConditionBean;

import java.util.List;

import mvp.BaseView;

/**
 * Callbacks that show filter conditions and report a deleted organisation seal.
 */
public interface FilterConditionView extends BaseView {
    void onOrgSealDeleted();

    void showFilterCondition(FilterConditionBean filterConditionBean);

    void showFilterConditions(List<FilterConditionBean> list);
}
