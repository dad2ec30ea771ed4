package event;

/**
 * Posted when an organisation's administrator was handed to another member.
 */
public class AdminChangedEvent {
}
