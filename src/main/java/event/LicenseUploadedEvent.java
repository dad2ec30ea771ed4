package event;

/**
 * Posted when an organisation's information changed (licence, members, administrator), so its screens reload.
 */
public class LicenseUploadedEvent {
}
