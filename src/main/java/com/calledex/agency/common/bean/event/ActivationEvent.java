package com.calledex.agency.common.bean.event;

/**
 * EventBus event: an activation code was redeemed; the key screen clears its input.
 */
public class ActivationEvent {
}
