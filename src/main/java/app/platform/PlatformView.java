/*
 * View contract that shows a list of PlatformBean and can hide its loading state.
 */
package app.platform;

import com.calledex.agency.connection.bean.PlatformBean;

import mvp.BaseView;

import java.util.List;

public interface PlatformView extends BaseView {

    void showPlatforms(List<PlatformBean> platforms);

    void hideLoading();
}
