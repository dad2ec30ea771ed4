package com.calledex.agency.common.bean.event;

/**
 * EventBus event: The user joined an organisation; the main screen turns to the org tab.
 */
public class JoinOrg {
}
