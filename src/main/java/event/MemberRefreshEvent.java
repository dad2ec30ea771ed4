package event;

/**
 * Posted when an organisation's members changed, so the member lists reload.
 */
public class MemberRefreshEvent {
}
