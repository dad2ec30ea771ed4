/*
 * Carries totals across all orders: amount and count, both strings.
 */
package com.calledex.agency.invoice_module.bean;

public class SelectAllDetailBean {
   public String allOrderAmount;
   public String  allOrderCount;
}
