package com.calledex.agency.common.bean.event;

/**
 * EventBus event: a profile field was changed, so screens showing the profile reload it.
 */
public class EditRefreshEvent {
}
