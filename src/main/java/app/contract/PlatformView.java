/*
 * View callbacks for the platform list: showPlatforms receives the rows, and showPlatformEmpty
 * covers the empty state.
 */
package app.contract;

import com.calledex.agency.common.bean.SupportPlatformBean;

import java.util.List;

import mvp.BaseView;

public interface PlatformView extends BaseView {
    void showPlatforms(List<SupportPlatformBean> support_platform_bean_list);

    void showPlatformEmpty();
}
