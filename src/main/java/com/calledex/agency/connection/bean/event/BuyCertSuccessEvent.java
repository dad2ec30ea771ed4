/*
 * Event type with no fields; a receiver learns only that the event was sent.
 */
package com.calledex.agency.connection.bean.event;

public class BuyCertSuccessEvent {
}
