package app.invoice;

import mvp.BaseView;

/**
 * 发票操作View接口
 */
public interface InvoiceActionView extends BaseView {
    
    /**
     * 显示加载中状态
     */
    void showLoading();
    
    /**
     * 隐藏加载中状态
     */
    void hideLoading();
    
    /**
     * 显示空数据提示
     */
    void showEmpty();
}
