package com.calledex.agency.payment.bean;

import java.io.Serializable;

/**
 * A recharge amount offered on the recharge screen; selected is kept on the client only.
 */
public class PayMethodListBean implements Serializable {
    private String payAmount;
    private transient boolean selected;

    public String getPayAmount() {
        return payAmount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
