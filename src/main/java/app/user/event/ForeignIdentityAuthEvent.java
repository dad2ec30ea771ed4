package app.user.event;

/**
 * EventBus event: the user goes on to the foreign identity authentication; the ID-card screen
 * closes on it.
 */
public class ForeignIdentityAuthEvent {
}
