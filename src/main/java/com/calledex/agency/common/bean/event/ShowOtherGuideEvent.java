package com.calledex.agency.common.bean.event;

/**
 * EventBus event: The main screen's tab guide is showing; the home page may offer its own guides.
 */
public class ShowOtherGuideEvent {
}
