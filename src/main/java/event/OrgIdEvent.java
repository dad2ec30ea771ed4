package event;

/**
 * Posted when the user's organisation changes, with its id.
 */
public class OrgIdEvent {

    public String orgId;

    public OrgIdEvent(String orgId) {
        this.orgId = orgId;
    }
}
