package com.calledex.agency.common.bean.event;

/**
 * EventBus event: an invoice title was added, changed or deleted; the title list reloads.
 */
public class InvoiceEvent {
}
