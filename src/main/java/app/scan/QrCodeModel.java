package app.scan;

import com.calledex.agency.scan.bean.QrCodeBean;

import ld.c_2;
import mvp.BaseModel2;

public interface QrCodeModel extends BaseModel2 {
    /**
     * Needs only an account id; no sign or task id is passed.
     */
    c_2<QrCodeBean> fetchQrCode(String accountId);
}
