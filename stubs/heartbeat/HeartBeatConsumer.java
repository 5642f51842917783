// Stand-in for Firebase Common's HeartBeatConsumer (firebase-common, not served).
package heartbeat;

public interface HeartBeatConsumer {
}
