/*
 * Model contract whose requests all return RxJava Flowables. fetchIssueList loads CertListBean
 * items by cert type, org, platform and tool, checkIssueCa yields a CheckIssueCaBean check result,
 * and submitIssue sends the issue request and gets an Optional response.
 */
package app.contract;

import com.calledex.agency.common.bean.CheckIssueCaBean;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.http.response.Optional;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CertIssueModel extends BaseModel2 {
    Flowable<List<CertListBean>> fetchIssueList(int certType, String orgId, String platformCode, String toolCode);

    /**
     * Four positional strings, with caType first.
     */
    Flowable<CheckIssueCaBean> checkIssueCa(String caType, String caOrgType, String platformCode, String orgId);

    /**
     * Three positional strings, with caType first.
     */
    Flowable<Optional> submitIssue(String caType, String caOrgType, String orgId);
}
