package app.contract;

import com.calledex.agency.common.bean.CheckIssueCaBean;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.http.response.Optional;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CertIssueModel extends BaseModel2 {
    Flowable<List<CertListBean>> fetchIssueList(int page, String keyword, String extra1, String extra2);

    /**
     * The first four arguments match CertModel.submitCertApply in name and order.
     */
    Flowable<CheckIssueCaBean> checkIssueCa(String type_id, String type_value, String name, String id_card);

    /**
     * Three positional strings, with request_no first.
     */
    Flowable<Optional> submitIssue(String request_no, String export_file, String batch_id);
}
