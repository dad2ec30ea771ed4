package app.org;

import com.calledex.agency.organization.bean.BankChooseListBean;
import java.util.List;
import mvp.BaseView;

/**
 * The bank pickers: the rows of the current level.
 */
public interface BankView extends BaseView {

    void showBankList(List<BankChooseListBean> dataList);
}
