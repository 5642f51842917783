/*
 * Immutable user record identified by one string, compared and hashed on that string alone.
 */
package app.diagnostics;

public final class UserInfo extends UserInfoBase {

    private final String identifier;

    public UserInfo(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any UserInfoBase with an equal identifier is equal. The identifier is dereferenced here
        // and in hashCode, so it must be non-null.
        if (o instanceof UserInfoBase) {
            UserInfoBase that = (UserInfoBase) o;
            return this.identifier.equals(that.getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is 1000003 XOR the identifier's hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= identifier.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "User{"
                + "identifier=" + identifier
                + "}";
    }
}
