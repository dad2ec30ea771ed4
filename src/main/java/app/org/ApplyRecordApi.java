/*
 * Declares the one model call of the apply-record screen: a page of the user's applications to
 * join an org.
 */
package app.org;

import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import mvp.BaseModel2;

/**
 * The calls of the ApplyRecord screen.
 */
public interface ApplyRecordApi extends BaseModel2 {

    Flowable<List<ApplyOrgRecordBean>> getApplyRecords(int page, int pageSize,String userId, String orgId);
}
