package app.contract;

import com.calledex.agency.cert.bean.CertAuthBean;

import java.util.List;

import mvp.BaseListView;

public interface CertAuthView extends BaseListView {
    void showCertAuths(List<CertAuthBean> cert_auth_bean_list);

    /**
     * Empty results have their own callback alongside showCertAuths.
     */
    void showAuthEmpty();
}
