package app.org;

import com.calledex.agency.organization.bean.AuthenticationRecord;
import com.calledex.agency.organization.bean.StatusBean;

import ld.c_2;
import t5.BaseModel2;

public interface AuthRecordQuery extends BaseModel2 {

    c_2<AuthenticationRecord> queryAuthRecord(String orgCode);

    /**
     * The status query takes a contract flag alongside the organization code.
     */
    c_2<StatusBean> queryStatus(String orgCode, String contractFlag);
}
