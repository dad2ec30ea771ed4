package app.org;

/**
 * The tax/bank/capital screen's model, under the name its model implements.
 */
public interface OrgCodeApi extends OrgGardeTro {
}
