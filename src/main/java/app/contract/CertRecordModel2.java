/*
 * Declares the model calls of a certificate-record list. One fetches the filter options for the
 * given condition types. The other fetches a page of records narrowed by those filters and a
 * start-to-end time range.
 */
package app.contract;

import com.calledex.agency.cert.bean.CertRecordBean;
import com.calledex.agency.common.bean.FilterConditionBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CertRecordModel2 extends BaseModel2 {
    Flowable<List<FilterConditionBean>> getFilterConditions(String conditionTypes);

    Flowable<List<CertRecordBean>> getCertRecords(int page, int pageSize, int pageNo, String orgId, String certSn,
                                                  String caOrgType, String caType, String algorithmType, String platformCode,
                                                  String platformName, String operationType, String operation,
                                                  String startTime, String endTime, String scopeType);
}
