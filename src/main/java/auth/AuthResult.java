/*
 * Model for a login result, carrying an access token, a login id and a user profile.
 */
package auth;

import app.model.BaseModel;

public class AuthResult extends BaseModel {
    private String accessToken;
    private String loginId;
    private UserProfile user;

    public String getAccessToken() {
        return accessToken;
    }

    public UserProfile getUser() {
        return user;
    }
}
