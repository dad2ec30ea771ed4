/*
 * View callback that receives the loaded account info for display.
 */
package contract;

import com.calledex.agency.payment.bean.AccountInfoBean;

import mvp.BaseView;

/**
 * The account overview.
 */
public interface IPayAccountView extends BaseView {

    void showAccountInfo(AccountInfoBean bean);
}
