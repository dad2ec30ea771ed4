package com.calledex.agency.common.bean.event;

/**
 * EventBus event: The user's identity verification state changed.
 */
public class UpdateIdentityStateEvent {
}
