// Stand-in for Firebase Common's FirebaseApp (firebase-common, not served). Also named
// core.ApiClient and j3.ApiClient in the code.
package app.api;

import android.content.Context;

public class ApiClient {
    public Context context;

    public void checkNotDeleted() {
    }
}
