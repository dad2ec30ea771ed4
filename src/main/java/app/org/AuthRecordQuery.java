package app.org;

import com.calledex.agency.organization.bean.AuthenticationRecord;
import com.calledex.agency.organization.bean.StatusBean;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

public interface AuthRecordQuery extends BaseModel2 {

    Flowable<AuthenticationRecord> queryAuthRecord(String orgCode);

    /**
     * The status query sends the remitted amount alongside the organization code.
     */
    Flowable<StatusBean> queryStatus(String paymentAmount, String orgCode);
}
