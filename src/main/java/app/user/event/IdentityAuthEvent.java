package app.user.event;

/**
 * EventBus event: the user goes on to the mainland ID-card authentication; the foreign identity
 * screen closes on it.
 */
public class IdentityAuthEvent {
}
