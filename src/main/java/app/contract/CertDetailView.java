/*
 * View callback that receives the certificate detail list as CertListBean items.
 */
package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import mvp.BaseListView;

public interface CertDetailView extends BaseListView {
    void showCertDetail(List<CertListBean> data);
}
