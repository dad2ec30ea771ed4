package app.invoice;

import mvp.BaseView;

/**
 * 发票重试View接口
 */
public interface InvoiceRetryView extends BaseView {
    
    /**
     * 执行重试操作
     */
    void onRetry();
}
