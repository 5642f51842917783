package source;

/**
 * The signed-in user's stored session (implemented by UserSessionPrefs).
 */
public interface UserSessionSource {

    String getAuthorizationHeader();

    String getUserName();

    String getUserEmail();
}
