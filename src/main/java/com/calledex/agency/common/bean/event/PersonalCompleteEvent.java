package com.calledex.agency.common.bean.event;

/**
 * EventBus event: The user's personal verification (real name and face) is complete.
 */
public class PersonalCompleteEvent {
}
