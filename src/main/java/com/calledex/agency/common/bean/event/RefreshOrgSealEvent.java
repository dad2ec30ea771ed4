package com.calledex.agency.common.bean.event;

/**
 * EventBus event: an org seal was voided, so its lists are out of date.
 */
public class RefreshOrgSealEvent {
}
