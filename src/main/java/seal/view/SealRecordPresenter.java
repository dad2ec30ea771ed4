/*
 * Declares loading the record filter and a seal record query by paging, seal id, operation type,
 * platform code, time range and search key, each as a Flowable.
 */
package seal.view;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.seal.bean.SealRecordBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface SealRecordPresenter extends BaseModel2 {
    Flowable<FilterConditionBean> fetchRecordFilter();

    Flowable<List<SealRecordBean>> querySealRecords(int page, int pageSize, int pageNo, String sealId, String operationType, String platformCode, String startTime, String endTime, String searchKey);
}
