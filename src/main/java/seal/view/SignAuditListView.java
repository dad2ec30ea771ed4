/*
 * View callbacks to end loading and show one page of sign audits.
 */
package seal.view;

import com.calledex.agency.seal.bean.SignAuditBean;

import java.util.List;

import mvp.BaseView;

public interface SignAuditListView extends BaseView {
    void hideLoading();

    void showSignAuditPage(List<SignAuditBean> list);
}
