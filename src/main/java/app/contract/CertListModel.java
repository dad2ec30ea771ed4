package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CertListModel extends BaseModel2 {
    /**
     * Paged fetch by page number and keyword.
     */
    Flowable<List<CertListBean>> fetchCertList(int page, String keyword);
}
