package com.calledex.agency.common.bean.event;

/**
 * EventBus event: the signed-in user's info was refreshed, so headers showing it redraw.
 */
public class RefreshHeaderEvent {
}
