package app.contract;

import com.calledex.agency.cert.bean.CertRecordBean;
import com.calledex.agency.common.bean.FilterConditionBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CertRecordModel2 extends BaseModel2 {
    Flowable<List<FilterConditionBean>> getFilterConditions(String orgId);

    Flowable<List<CertRecordBean>> getCertRecords(int pageNum, int pageSize, int type, String searchKey, String status,
                                                  String beginDate, String endDate, String orgId, String userId,
                                                  String certType, String caServiceMode, String belongsToUserName,
                                                  String sort, String sortType, String userOrganization);
}
