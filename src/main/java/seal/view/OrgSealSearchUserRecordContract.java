package seal.view;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.seal.bean.SealRecordBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Declares an org seal's use records, paged with positional filters, and the platforms it was used on.
 */
public interface OrgSealSearchUserRecordContract extends BaseModel2 {
    Flowable<List<SealRecordBean>> getUserRecord(int page, int pageSize, int pageNo, String orgId, String sealId, String operationType, String platformCode, String startTime, String endTime, String searchKey, String sealType, String scopeType);
    Flowable<FilterConditionBean> getFilter(String orgId, String scopeType);
}
