/*
 * One bank check for an org: its code and name with the account number, bank code, bank name and
 * branch name, answered by a StatusBean.
 */
package app.org;

import com.calledex.agency.organization.bean.StatusBean;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The calls of the OrgAuthentication screen.
 */
public interface OrgStatusApi extends BaseModel2 {

    Flowable<StatusBean> verifyBankIdentity(String orgCode, String orgName , String bankAccount, String bankCode, String bankName, String branchBankName);
}
