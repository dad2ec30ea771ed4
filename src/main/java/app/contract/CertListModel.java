package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CertListModel extends BaseModel2 {
    /**
     * Fetch by scope (1 personal, else the organisation's) and org id.
     */
    Flowable<List<CertListBean>> fetchCertList(int scope, String orgId);
}
