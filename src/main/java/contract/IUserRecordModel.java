/*
 * Two record queries as Flowables: the filter conditions for a record type, and a page of records
 * narrowed by the arguments given.
 */
package contract;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.bean.PagingBean;
import com.calledex.agency.common.bean.RecordDetailBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the operation records: the filter conditions of a record type and a page of records.
 */
public interface IUserRecordModel extends BaseModel2 {

    Flowable<List<FilterConditionBean>> getFilterConditions(String recordType);

    /**
     * Each filter is its own argument and is passed as given. pageNum and pageSize pick the page,
     * sortField sets the order, and the result wraps RecordDetailBean items in a PagingBean.
     */
    Flowable<PagingBean<RecordDetailBean>> getRecordPage(int orderStatus, int pageNum, int pageSize, String endTime, String keyword,
                                                         String orderId, String orderNo, String platformId, String platformName,
                                                         String recordId, String recordNo, String recordType, String startTime,
                                                         String userId, String userName, String sortField);
}
