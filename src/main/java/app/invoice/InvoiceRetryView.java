package app.invoice;

import mvp.BaseView;

/**
 * 发票重试View接口
 */
public interface InvoiceRetryView extends BaseView {
    
    /**
     * 邮件发送成功
     */
    void onEmailSent();
}
