package seal.view;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.response.Optional;

import java.util.List;

import mvp.BaseModel2;

/**
 * Declares fetching, listing and saving filter conditions.
 */
public interface FilterConditionPresenter extends BaseModel2 {
    ld.c_2<FilterConditionBean> fetchFilterCondition(String type, String key);

    ld.c_2<List<FilterConditionBean>> queryFilterConditions(String type);

    ld.c_2<Optional> saveFilterCondition(String condition);
}
