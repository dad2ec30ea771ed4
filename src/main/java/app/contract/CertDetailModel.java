package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import base.BaseModel2;

public interface CertDetailModel extends BaseModel2 {
    /**
     * org_id sits in the middle of three strings, so keep the order.
     */
    ld.c_2<List<CertListBean>> fetchCertDetail(String extra1, String org_id, String extra2);
}
