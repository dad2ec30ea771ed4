package app.contract;

import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import com.calledex.agency.common.contract.OrgDetailsBean;

import java.util.List;

import base.BaseModel2;

/**
 * Both requests take the same org_id argument.
 */
public interface OrgModel extends BaseModel2 {
    ld.c_2<OrgDetailsBean> fetchOrgDetails(String org_id);

    ld.c_2<List<ApplyOrgRecordBean>> fetchApplyRecords(String org_id);
}
