/*
 * View callback that receives a page of CertListBean items, on top of BaseListView.
 */
package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import mvp.BaseListView;

public interface CertListViewAlt extends BaseListView {
    void showCertListPage(List<CertListBean> list);
}
