// Stand-in for Firebase Installations' FidListener (firebase-installations, not served).
package listeners;

public interface TokenListener {
    void onFidChanged(String fid);
}
