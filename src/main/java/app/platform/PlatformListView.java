/*
 * View contract that receives the list of platforms to display and can be told to hide its loading
 * state.
 */
package app.platform;

import com.calledex.agency.connection.bean.PlatformBean;

import mvp.BaseView;

import java.util.List;

public interface PlatformListView extends BaseView {

    void showPlatforms(List<PlatformBean> list);

    void hideLoading();
}
