/*
 * View callback that receives certificate search results as CertListBean items.
 */
package app.contract;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import mvp.BaseListView;

public interface CertSearchView extends BaseListView {
    void showSearchResult(List<CertListBean> list);
}
