/*
 * View callbacks for the loaded list of balance types and for a failed load's message.
 */
package contract;

import com.calledex.agency.payment.bean.AccountDetailListBean;

import java.util.List;

import mvp.BaseView;

/**
 * An account's balance types.
 */
public interface BalanceDetailView extends BaseView {

    void onDetailsLoaded(List<AccountDetailListBean> list);

    void showError2(String errorMessage);
}
