package contract;

import com.calledex.agency.service.bean.ServiceListBean;

import java.util.List;

import mvp.BaseView;

/**
 * View side of the service grant list and detail screens.
 */
public interface ServiceAuthView extends BaseView {
    void showServiceList(List<ServiceListBean> serviceList);

    void onAuthorizationRemoved();

    void showError2(String msg);

    void showToastMessage(String message);
}
