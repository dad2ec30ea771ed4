/*
 * View callbacks for the issue screen, which receive the issue list, the CheckIssueCaBean check
 * result and a tip string.
 */
package app.contract;

import com.calledex.agency.common.bean.CheckIssueCaBean;
import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import mvp.BaseListView;

public interface CertIssueView extends BaseListView {
    void showIssueList(List<CertListBean> list);

    void showIssueCaResult(CheckIssueCaBean result);

    void showIssueTip(String content);
}
