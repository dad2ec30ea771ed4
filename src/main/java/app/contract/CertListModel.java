package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import base.BaseModel2;

public interface CertListModel extends BaseModel2 {
    /**
     * Paged fetch by page number and keyword.
     */
    ld.c_2<List<CertListBean>> fetchCertList(int page, String keyword);
}
