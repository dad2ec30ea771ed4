package com.calledex.agency.connection.bean;

/**
 * The certificates left to a user; the purchase event carries one of them and reads none of its
 * fields.
 */
public class CaRemainBean {

    public static class CaRemainListBean {
    }
}
