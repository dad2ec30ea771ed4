package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import base.BaseModel2;

public interface CertListModelAlt extends BaseModel2 {
    /**
     * Same shape as CertListModel.fetchCertList under a different name.
     */
    ld.c_2<List<CertListBean>> fetchCertListPage(int page, String keyword);
}
