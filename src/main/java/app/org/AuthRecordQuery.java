package app.org;

import com.calledex.agency.organization.bean.AuthenticationRecord;
import com.calledex.agency.organization.bean.StatusBean;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

public interface AuthRecordQuery extends BaseModel2 {

    Flowable<AuthenticationRecord> queryAuthRecord(String orgCode);

    /**
     * The status query takes a contract flag alongside the organization code.
     */
    Flowable<StatusBean> queryStatus(String orgCode, String contractFlag);
}
