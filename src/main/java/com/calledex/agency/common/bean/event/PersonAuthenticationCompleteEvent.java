package com.calledex.agency.common.bean.event;

/**
 * EventBus event: The user's face authentication finished.
 */
public class PersonAuthenticationCompleteEvent {
}
