/*
 * Holds a price summary: original price, preferential sum and total money as unparsed strings,
 * plus a list of discount details.
 */
package com.calledex.agency.connection.bean;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class TotalPriceBean {
    /**
     * Each discount entry is a Gson LinkedTreeMap from string keys to string values, which keeps
     * keys in insertion order; the list reference is stored and returned as is.
     */
    private List<LinkedTreeMap<String, String>> discountDetail;
    private String originalPrice;
    private String preferentialSum;
    private String totalMoney;

    public String getOriginalPrice() {
        return this.originalPrice;
    }

    public void setOriginalPrice(String str) {
        this.originalPrice = str;
    }

    public String getPreferentialSum() {
        return this.preferentialSum;
    }

    public void setPreferentialSum(String str) {
        this.preferentialSum = str;
    }

    public String getTotalMoney() {
        return this.totalMoney;
    }

    public void setTotalMoney(String str) {
        this.totalMoney = str;
    }

    public List<LinkedTreeMap<String, String>> getDiscountDetail() {
        return this.discountDetail;
    }

    public void setDiscountDetail(List<LinkedTreeMap<String, String>> list) {
        this.discountDetail = list;
    }
}
