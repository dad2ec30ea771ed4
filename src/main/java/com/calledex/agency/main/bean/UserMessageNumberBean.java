/*
 * Carries the unread message count as a public string field, not a number.
 */
package com.calledex.agency.main.bean;

public class UserMessageNumberBean {
    public String messageUnreadNum;
}
