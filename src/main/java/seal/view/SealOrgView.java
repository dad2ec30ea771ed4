/*
 * View callbacks to dismiss loading, show one fetched org and show a list of SealOrgBean entries.
 */
package seal.view;

import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseView;

public interface SealOrgView extends BaseView {
    void dismissLoading();

    void showOrg(FetchOrgBean fetchOrgBean);

    void showSealOrgs(List<SealOrgBean> list);
}
