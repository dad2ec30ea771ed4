package com.calledex.agency.common.bean.event;

/**
 * EventBus event: an invoice was issued; the uninvoiced order list reloads.
 */
public class RefreshOrderEvent {
}
