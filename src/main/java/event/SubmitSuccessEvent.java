package event;

/**
 * Posted when an organisation's tax, bank or capital information was saved.
 */
public class SubmitSuccessEvent {
}
