/*
 * Sign audit screen callbacks for the filter condition list, the end of loading, a refresh request
 * and the sign audit list.
 */
package seal.view;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.seal.bean.SignAuditBean;

import java.util.List;

import mvp.BaseView;

public interface SignAuditFilterView extends BaseView {
    void showFilterConditions(List<FilterConditionBean> list);

    void hideLoading();

    void refreshRecords();

    void showSignAudits(List<SignAuditBean> list);
}
