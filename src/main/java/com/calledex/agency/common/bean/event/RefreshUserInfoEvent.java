package com.calledex.agency.common.bean.event;

/**
 * EventBus event: The signed-in user's profile changed; screens showing it reload it.
 */
public class RefreshUserInfoEvent {
}
