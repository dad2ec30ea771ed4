package app.contract;

import com.calledex.agency.common.bean.FilterConditionBean;

import java.util.List;

import base.BaseModel2;

public interface FilterModel extends BaseModel2 {
    /**
     * Filter conditions are fetched per org_id.
     */
    ld.c_2<List<FilterConditionBean>> fetchFilters(String org_id);
}
