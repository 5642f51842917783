/*
 * Keeps the signed-in user's profile as JSON in an encrypted preferences file and serves values
 * taken from it. getUserDetails parses the stored JSON once and caches the result in a static
 * field. setUserDetails replaces that cache and writes new JSON. The header, name and email
 * accessors read only the cached field, so they return null or empty until one of those two
 * methods has run in the process.
 */
package app.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.securepreferences.SecurePreferences;
import com.vallelia.loader.app.RILApp;

import auth.UserProfile;

import source.UserSessionSource;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

public class UserSessionPrefs extends PrefsBase  implements UserSessionSource {

    private static final String PREF_FILE_NAME = "RIL_LOADER_USER_APP_PREF_";
    private static final String USER_DETAILS = "USER_DETAILS";

    private static UserSessionPrefs rilAppSecPref = null;
    /**
     * Static cache shared by all instances; once it is set, getUserDetails never reads the file
     * again.
     */
    private static UserProfile userDetails;


    public UserSessionPrefs(Context context) {
        if (context != null) {
            pref = new SecurePreferences(context, "<USER_PREFS_PASSWORD>", PREF_FILE_NAME + "production");
            SecurePreferences.Editor prefEditor = pref.edit();
            editor = prefEditor;
            prefEditor.apply();
        }
    }

    public static UserSessionPrefs getInstance() {
        if (rilAppSecPref == null)
            rilAppSecPref = new UserSessionPrefs(RILApp.context);
        return rilAppSecPref;
    }

    public UserProfile getUserDetails() {

        if (userDetails == null) {
            String strJson = pref.getString(USER_DETAILS, null);
            UserProfile details = null;
            if (strJson != null) {
                Gson gson = new Gson();
                Object parsed = null;
                JsonReader reader = new JsonReader(new StringReader(strJson));
                boolean lenient = reader.isLenient();
                // The reader is lenient for this read and restored to its old setting in the finally block,
                // even when parsing fails.
                reader.setLenient(true);
                // an empty document yields null instead of an error
                boolean emptyDocument = true;
                // An empty stored string, as written by setUserDetails(null), makes peek hit end
                // of input while emptyDocument is still true. Then parsed stays null and no
                // exception escapes.
                try {
                    reader.peek();
                    emptyDocument = false;
                    parsed = gson.getAdapter(TypeToken.get(UserProfile.class)).read(reader);
                } catch (EOFException e) {
                    if (!emptyDocument) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    // Malformed or mistyped JSON surfaces from getUserDetails as
                    // JsonSyntaxException, and no fallback profile is used in that case.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    AssertionError error = new AssertionError("AssertionError (GSON 2.8.8): " + e.getMessage());
                    error.initCause(e);
                    throw error;
                } finally {
                    reader.setLenient(lenient);
                }
                // After a successful read, anything left in the string other than END_DOCUMENT is
                // rejected, for example two objects stored back to back.
                if (parsed != null) {
                    try {
                        if (reader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonSyntaxException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
                details = (UserProfile) parsed;
            }

            userDetails = details;
            // A missing key, an empty string or a JSON null all end with a default empty profile,
            // so callers never get null.
            if (userDetails == null) {
                userDetails = new UserProfile();
            }
        }
        return userDetails;
    }

    /**
     * Passing null clears the cache and stores an empty string, which getUserDetails later reads
     * back as an empty profile.
     */
    public void setUserDetails(UserProfile result) {
        userDetails = result;
        if (userDetails != null) {
            Gson gson = new Gson();
            String jsonString = gson.toJson(userDetails);
            editor.putString(USER_DETAILS, jsonString);
        } else {
            editor.putString(USER_DETAILS, "");
        }
        editor.apply();
    }


    @Override
    public String getAuthorizationHeader() {
        // Example: a cached access token abc gives "Bearer abc"; a null cache or an empty token
        // gives null.
        if (userDetails != null && !TextUtils.isEmpty(userDetails.getAccessToken())) {
            return "Bearer " + userDetails.getAccessToken();
        }
        return null;
    }

    @Override
    public String getUserName() {
        // Returns the organization code from the cached profile, or an empty string.
        if (userDetails != null && !TextUtils.isEmpty(userDetails.getOrganizationCode())) {
            return userDetails.getOrganizationCode();
        }
        return "";
    }

    @Override
    public String getUserEmail() {
        // Returns the cached profile's node type, or an empty string when it is absent.
        if (userDetails != null && !TextUtils.isEmpty(userDetails.getNodeType())) {
            return userDetails.getNodeType();
        }
        return "";
    }

}
