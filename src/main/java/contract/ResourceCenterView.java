package contract;

import com.calledex.agency.service.bean.AppCenterBean;

import java.util.List;

import mvp.BaseView;

/**
 * View side of the resource centre.
 */
public interface ResourceCenterView extends BaseView {
    void showAppList(List<AppCenterBean> beans);
}
