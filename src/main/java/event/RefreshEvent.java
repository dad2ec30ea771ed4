package event;

/**
 * Posted when an organisation's details or tasks changed, so its details page reloads.
 */
public class RefreshEvent {
}
