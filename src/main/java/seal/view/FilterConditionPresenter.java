/*
 * Each call returns an RxJava Flowable for the caller to subscribe to: one FilterConditionBean per
 * org and scope type, a list for the condition types, or an Optional after deletion.
 */
package seal.view;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.response.Optional;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Declares fetching and listing filter conditions, and deleting an organisation seal.
 */
public interface FilterConditionPresenter extends BaseModel2 {
    Flowable<FilterConditionBean> fetchFilterCondition(String orgId, String scopeType);

    Flowable<List<FilterConditionBean>> queryFilterConditions(String conditionTypes);

    Flowable<Optional> deleteOrgSeal(String sealId);
}
