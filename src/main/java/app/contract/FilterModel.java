package app.contract;

import com.calledex.agency.common.bean.FilterConditionBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface FilterModel extends BaseModel2 {
    /**
     * Filter conditions are fetched per condition type.
     */
    Flowable<List<FilterConditionBean>> fetchFilters(String conditionTypes);
}
