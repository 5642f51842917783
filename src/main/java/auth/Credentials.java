/*
 * Request holding a login id and password for sign-in; the password can be set but is never read
 * here.
 */
package auth;

import app.request.BaseRequest;

public class Credentials extends BaseRequest {
    private String loginId;
    private String password;

    public String getLoginId() {
        return loginId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

}
