package app.org;

/**
 * The activation-key org picker, under the name its screen implements.
 */
public interface OrgMembersView extends SelectOrgListView {
}
