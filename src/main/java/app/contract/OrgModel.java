/*
 * Model contract for an organisation page that returns OrgDetailsBean details and a list of
 * ApplyOrgRecordBean records, each as an RxJava Flowable.
 */
package app.contract;

import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import com.calledex.agency.common.contract.OrgDetailsBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Both requests take the same orgId argument.
 */
public interface OrgModel extends BaseModel2 {
    Flowable<OrgDetailsBean> fetchOrgDetails(String orgId);

    Flowable<List<ApplyOrgRecordBean>> fetchApplyRecords(String orgId);
}
