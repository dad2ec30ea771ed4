package app.contract;

import com.calledex.agency.cert.bean.CertApplyNumBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;

import base.BaseModel2;

public interface CertModel extends BaseModel2 {
    ld.c_2<OrgDetailsBean> fetchOrgInfo(String org_id);

    ld.c_2<CertApplyNumBean> fetchCertApplyNum();

    /**
     * Seven positional strings. Swapping any two still compiles, so keep the argument order exact.
     */
    ld.c_2<Optional> submitCertApply(String type_id, String type_value, String name, String id_card, String phone, String email, String address);
}
