/*
 * View callback that receives the organisations loaded for the accounts list.
 */
package contract;

import com.calledex.agency.common.contract.OrgDetailsBean;

import java.util.List;

import mvp.BaseView;

/**
 * The payment accounts list.
 */
public interface IPaymentAccountView extends BaseView {

    void showOrgList(List<OrgDetailsBean> orgList);
}
