package event;

/**
 * EventBus event: a seal was made (drawn, scanned or generated); the seal lists that wait for one close.
 */
public class SealUpdateEvent {
}
