// Stand-in for Firebase Common's HeartBeatInfo (firebase-common, not served).
package heartbeat;

public interface HeartBeatComponent {
    int getHeartBeatCode(String idInStorage);
}
