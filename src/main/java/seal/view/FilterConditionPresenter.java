package seal.view;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.response.Optional;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Declares fetching, listing and saving filter conditions.
 */
public interface FilterConditionPresenter extends BaseModel2 {
    Flowable<FilterConditionBean> fetchFilterCondition(String orgId, String scopeType);

    Flowable<List<FilterConditionBean>> queryFilterConditions(String type);

    Flowable<Optional> saveFilterCondition(String condition);
}
