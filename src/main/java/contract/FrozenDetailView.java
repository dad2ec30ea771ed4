/*
 * View callbacks for a loaded list of frozen amounts and for a failed load's message.
 */
package contract;

import com.calledex.agency.payment.bean.FrozenDetailListBean;

import java.util.List;

import mvp.BaseView;

/**
 * The frozen amounts list.
 */
public interface FrozenDetailView extends BaseView {

    void onDetailsLoaded(List<FrozenDetailListBean> data);

    void showError2(String msg);
}
