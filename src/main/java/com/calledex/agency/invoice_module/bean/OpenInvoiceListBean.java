/*
 * Holds one invoice title record, with every string field starting empty, so reads give null only
 * if code assigns null. isExist is private and is set through setExist; it decides whether the
 * record reads as a real title or as a no-invoice choice.
 */
package com.calledex.agency.invoice_module.bean;

import app.common.StringUtils;

import java.io.Serializable;

public class OpenInvoiceListBean implements Serializable {
    /**
     * telephoneNum : 联系电话
     * bankAccount : 开户账号
     * bankName : 开户行
     * email : 邮箱
     * id : ID
     * invoiceTitle : 发票抬头
     * invoiceType : 00 企业单位
     * userId : 用户id
     * mark : 备注
     */

    public String telephoneNum = "";
    public String address = "";
    public String bankAccount = "";
    public String bankName = "";
    public String email = "";
    public String id = "";
    public String invoiceTitle = "";
    public String invoiceType = "";
    public String isDefault = "";
    public String taxNumber = "";
    public String userId = "";
    public String mark = "";
    private boolean isExist = false;

    /**
     * Resets every field, isExist included, to its initial value, so one instance can be reused
     * for a new entry.
     */
    public void clerBean() {
        telephoneNum = "";
        address = "";
        bankAccount = "";
        bankName = "";
        email = "";
        id = "";
        invoiceTitle = "";
        invoiceType = "";
        isDefault = "";
        taxNumber = "";
        userId = "";
        mark = "";
        isExist = false;
    }


    public String getEmail() {
        return email;
    }

    public String getExist() {
        // Encodes the flag as a code: true gives "01" and false gives "00".
        return isExist ? "01" : "00";
    }

    public String getId() {
        return id;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceTitleStr() {
        // With isExist false the text is always 暂不开具发票. Otherwise an empty title gives "". A title
        // ABC with invoiceType "00" gives ABC(企业单位), and any other type, empty included, gives
        // ABC(个人/非企业单位).
        if (this.isExist) {
            boolean isFlag1 = StringUtils.isEqual("00", invoiceType);
            return StringUtils.isEmpty(invoiceTitle) ? "" : invoiceTitle + (isFlag1 ? "(" + "企业单位" + ")" : "(" + "个人/非企业单位" + ")");
        } else {
            return "暂不开具发票";
        }
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getMark() {
        return mark;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }
}
