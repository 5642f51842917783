/*
 * Runs the login call with the given credentials. When the result carries a user and a non-empty
 * access token, it copies the token and login id onto that user and hands the user to
 * NodeRepository on the network executor. The body is returned whenever the HTTP response
 * succeeds, even when no user was handed over.
 */
package app.repository;

import android.text.TextUtils;

import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

import app.executor.AppExecutors;
import app.motion.ActionRunnable;
import app.api.ApiCall;
import app.api.ApiResponse;
import auth.AuthResult;
import auth.Credentials;

public class LoginProcessor extends NetworkProcessor {

    public final NodeRepository nodeRepository;
    public final Credentials request;

    public LoginProcessor(NodeRepository nodeRepository, Credentials loginRequest) {
        this.nodeRepository = nodeRepository;
        this.request = loginRequest;
    }

    @Override
    public ApiCall<AuthResult> createCall() {
        return RestClient.getAPIInterface().loginUser(request);
    }

    @Override
    public Object processResponse(ApiResponse response) {
        if(response != null && response.isSuccessful() && response.body != null) {
            AuthResult authResult = (AuthResult) response.body;
            // Both the user and the token must be present; otherwise nothing is handed over, but
            // the result is still returned.
            if(authResult.getUser() != null && !TextUtils.isEmpty(authResult.getAccessToken())) {
                // The top-level token is copied onto the user object so the profile handed over
                // carries it, together with the login id from the request.
                authResult.getUser().setAccessToken(authResult.getAccessToken());
                authResult.getUser().setLoginId(request.getLoginId());

                // Hand the logged-in user over to the node repository on the executor
                AppExecutors.getInstance().networkExecutor.execute(new ActionRunnable(nodeRepository, authResult.getUser(), 10));
            }
            return (AuthResult) response.body;
        }
        // Null for a missing, unsuccessful or empty response.
        return null;
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();
    }

}
