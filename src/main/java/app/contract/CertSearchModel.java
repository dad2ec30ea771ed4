package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CertSearchModel extends BaseModel2 {
    /**
     * Org id only, with no page argument, unlike the list fetches.
     */
    Flowable<List<CertListBean>> searchCerts(String orgId);
}
