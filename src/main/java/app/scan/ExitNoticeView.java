package app.scan;

import com.calledex.agency.scan.bean.ExitNoticeBean;

import mvp.BaseView;

/**
 * 退出告知页面MVP模式View接口
 */
public interface ExitNoticeView extends BaseView {

    /**
     * 显示退出告知信息
     * @param exitNoticeBean 退出告知数据对象
     */
    void showExitNotice(ExitNoticeBean exitNoticeBean);

    /**
     * 退出确认事件
     */
    void onExitConfirmed();

}
