package app.org;

/**
 * The application-progress screen's model, under the name its model implements.
 */
public interface OrgBasicApi extends ReviewScheduleApi {
}
