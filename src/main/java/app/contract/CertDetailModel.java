package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CertDetailModel extends BaseModel2 {
    /**
     * org_id sits in the middle of three strings, so keep the order.
     */
    Flowable<List<CertListBean>> fetchCertDetail(String extra1, String org_id, String extra2);
}
