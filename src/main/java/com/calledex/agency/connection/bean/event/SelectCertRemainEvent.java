/*
 * Carries a useRemain flag and one CaRemainListBean entry, in the constructor's argument order;
 * receivers read both directly from the public fields.
 */
package com.calledex.agency.connection.bean.event;

import com.calledex.agency.connection.bean.CaRemainBean;

public class SelectCertRemainEvent {
    public boolean useRemain;
    public CaRemainBean.CaRemainListBean cert;
    public SelectCertRemainEvent(boolean b, CaRemainBean.CaRemainListBean caRemainListBean) {
        this.useRemain = b;
        this.cert = caRemainListBean;
    }
}
