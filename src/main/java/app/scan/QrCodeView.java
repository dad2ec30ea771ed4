/*
 * View callbacks: show a fetched QR code bean, or react to its expiry.
 */
package app.scan;

import com.calledex.agency.scan.bean.QrCodeBean;

import mvp.BaseView;

public interface QrCodeView extends BaseView {
    void showQrCode(QrCodeBean qrCodeBean);
    void onQrCodeExpired();
}
