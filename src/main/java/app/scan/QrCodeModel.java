package app.scan;

import com.calledex.agency.scan.bean.QrCodeBean;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

public interface QrCodeModel extends BaseModel2 {
    /**
     * Needs only the QR link; no sign or task id is passed.
     */
    Flowable<QrCodeBean> fetchQrCode(String qrLink);
}
