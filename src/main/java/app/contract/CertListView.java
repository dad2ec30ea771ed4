/*
 * View callback that receives a list of CertListBean items to display.
 */
package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import mvp.BaseListView;

public interface CertListView extends BaseListView {
    void showCertList(List<CertListBean> list);
}
