package model;

/**
 * The session state a screen was built for: the language key and the signed-in user's id. A
 * screen compares the state it saved with the current one to know when to refresh.
 */
public class ActionState {
    private final String key;
    private final String userId;

    public ActionState(String key, String userId) {
        this.key = key;
        this.userId = userId;
    }

    public String getKey() {
        return key;
    }

    public String getUserId() {
        return userId;
    }
}
