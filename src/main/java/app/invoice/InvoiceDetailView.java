package app.invoice;

import com.calledex.agency.invoice_module.bean.InvoiceDetailBean;

import mvp.BaseView;

/**
 * 发票详情View接口
 */
public interface InvoiceDetailView extends BaseView {
    
    /**
     * 显示发票详情信息
     * @param data 发票详情数据
     */
    void showInvoiceDetail(InvoiceDetailBean data);
    
}
