package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import base.BaseModel2;

public interface CertSearchModel extends BaseModel2 {
    /**
     * Keyword only, with no page argument, unlike the list fetches.
     */
    ld.c_2<List<CertListBean>> searchCerts(String keyword);
}
