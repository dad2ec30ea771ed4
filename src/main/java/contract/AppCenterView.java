package contract;

import com.calledex.agency.service.bean.AppCenterBean;

import java.util.List;

import mvp.BaseView;

/**
 * View side of the app centre.
 */
public interface AppCenterView extends BaseView {
    void showAppList(List<AppCenterBean> bean);
}
