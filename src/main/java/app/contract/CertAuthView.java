/*
 * View callbacks for the authorisation list: rows through showCertAuths, or the empty state.
 */
package app.contract;

import com.calledex.agency.cert.bean.CertAuthBean;

import java.util.List;

import mvp.BaseListView;

public interface CertAuthView extends BaseListView {
    void showCertAuths(List<CertAuthBean> list);

    void showAuthEmpty();
}
