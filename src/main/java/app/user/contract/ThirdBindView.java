/*
 * View callbacks for third-party bindings: the loaded binding list, and unbind success.
 */
package app.user.contract;

import com.calledex.agency.user.bean.ThirdBindListBean;

import java.util.List;

import mvp.BaseView;

public interface ThirdBindView extends BaseView {
    void onThirdBindListLoaded(List<ThirdBindListBean> data);

    void onUnbindSuccess();
}
