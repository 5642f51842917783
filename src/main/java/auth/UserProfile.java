/*
 * Plain holder for a signed-in user's profile: node type, login id, cluster and organization
 * codes, names, a loading flag and an access token. Only the access token and login id have
 * setters, so the other fields keep whatever values were set when the object was built.
 */
package auth;

public class UserProfile {
    private String nodeType;
    private String loginId;
    private String clusterId;
    private String organizationCode;
    private String firstName;
    private String lastName;
    private String userName;
    private boolean fluidLoadingEnabled;
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isFluidLoadingEnabled() {
        return fluidLoadingEnabled;
    }

    public String getClusterId() {
        return clusterId;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

}
