package app.scan;

import com.calledex.agency.common.contract.CertListBean;

import java.util.List;

import mvp.BaseListView;

/**
 * 合同签署页面MVP模式View接口
 */
public interface SignContractView extends BaseListView {

    /**
     * 显示证书列表
     * @param list 证书列表
     */
    void showCertList(List<CertListBean> list);

    /**
     * 显示消息提示
     * @param msg 消息内容
     */
    void showMessage(String msg);

    /**
     * 显示Toast提示
     * @param msg Toast消息内容
     */
    void showToast(String msg);

    /**
     * 显示警告提示
     * @param msg 警告消息内容
     */
    void showWarning(String msg);

    /**
     * 隐藏加载状态
     */
    void hideLoading();

    /**
     * 显示签署错误状态
     */
    void showSignError(String msg);

}
