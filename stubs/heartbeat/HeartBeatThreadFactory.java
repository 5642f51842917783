// Stand-in for Firebase Common's heartbeat thread factory (firebase-common, not served).
package heartbeat;

import java.util.concurrent.ThreadFactory;

public class HeartBeatThreadFactory implements ThreadFactory {
    public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
