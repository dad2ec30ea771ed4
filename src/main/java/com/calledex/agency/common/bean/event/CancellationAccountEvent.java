package com.calledex.agency.common.bean.event;

/**
 * Sticky EventBus event: the account has asked to be cancelled, so the login screen tells the
 * user at its next one-key sign-in attempt.
 */
public class CancellationAccountEvent {
}
