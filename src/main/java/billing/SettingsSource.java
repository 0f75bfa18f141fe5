package billing;

/**
 * Read access to saved flag arrays and the community user id.
 */
public interface SettingsSource {
    boolean[] getLastCState();

    boolean[] getLastState();

    int getCommunityUserId();

    boolean isValidUserId(int userId);
}
