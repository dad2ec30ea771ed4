/*
 * View contract that receives the results of the platform tool model: a platform's tools, tender
 * info and supported-platform data, each through its own method. hideLoading closes the loading
 * state.
 */
package app.platform;

import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.connection.bean.PlatformToolBean;
import com.calledex.agency.connection.bean.TenderInfoBean;

import mvp.BaseView;

import java.util.List;

public interface PlatformToolView extends BaseView {

    // 获取平台下所有工具
    void showPlatformTools(List<PlatformToolBean> data);


    // 获取标段信息
    void showTenderInfo(TenderInfoBean tenderInfoBean);


    // 获取支持的平台
    void showSupportPlatform(SupportPlatformBean bean);


    void hideLoading();
}
