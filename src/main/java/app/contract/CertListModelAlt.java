/*
 * Model contract that fetches a CertListBean list by an int code and an org id, as a Flowable.
 */
package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CertListModelAlt extends BaseModel2 {
    Flowable<List<CertListBean>> fetchCertListPage(int code, String orgId);
}
