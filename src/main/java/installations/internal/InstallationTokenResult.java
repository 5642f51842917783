/*
 * Holds an installation auth token with its expiration and creation times as immutable fields,
 * exposed through the KeyFrameData getters; equality and hashing use all three values.
 */
package installations.internal;

/** The class stores Firebase Installation token and its expiration and creation timestamps. */
public final class InstallationTokenResult extends KeyFrameData {

	/** Firebase Installation authentication token. */
	@Override
	public String getToken() {
		return this.token;
	}

	/** Firebase Installation token creation timestamp in milliseconds. */
	@Override
	public long getTokenCreationTimestamp() {
		return this.tokenCreationTimestamp;
	}

	/** Firebase Installation token expiration timestamp in milliseconds. */
	@Override
	public long getTokenExpirationTimestamp() {
		return this.tokenExpirationTimestamp;
	}

	public final String token;
	public final long tokenExpirationTimestamp;
	public final long tokenCreationTimestamp;

	public InstallationTokenResult(String token, long expirationTimestamp, long creationTimestamp) {
		this.token = token;
		this.tokenExpirationTimestamp = expirationTimestamp;
		this.tokenCreationTimestamp = creationTimestamp;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof KeyFrameData) {
			KeyFrameData other = (KeyFrameData) o;
			// Any KeyFrameData with the same three values is equal, whatever its class; token must
			// be non-null because its equals is called here and its hashCode in hashCode().
			return (this.token.equals(other.getToken())
					&& this.tokenExpirationTimestamp == other.getTokenExpirationTimestamp()
					&& this.tokenCreationTimestamp == other.getTokenCreationTimestamp());
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= this.token.hashCode();
		h *= 1000003;
		// Each long is folded by XOR-ing its upper 32 bits into its lower 32, and the compound ^=
		// narrows the result to int; multiplying by 1000003 between steps makes the order of the
		// fields matter.
		h ^= (this.tokenExpirationTimestamp >>> 32) ^ this.tokenExpirationTimestamp;
		h *= 1000003;
		h ^= (this.tokenCreationTimestamp >>> 32) ^ this.tokenCreationTimestamp;
		return h;
	}

	@Override
	public String toString() {
		return "InstallationTokenResult{"
				+ "token="
				+ this.token
				+ ", tokenExpirationTimestamp="
				+ this.tokenExpirationTimestamp
				+ ", tokenCreationTimestamp="
				+ this.tokenCreationTimestamp
				+ "}";
	}
}
