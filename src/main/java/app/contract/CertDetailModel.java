package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CertDetailModel extends BaseModel2 {
    /**
     * Three positional strings, orgId first, so keep the order.
     */
    Flowable<List<CertListBean>> fetchCertDetail(String orgId, String platformCode, String toolCode);
}
