package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import components.ContextProvider;
import components.WrappedProvider;
import app.inject.Provider;

/**
 * Heartbeat codes: 4 means both the SDK and the global heartbeat are due, 3 only the global one, 2
 * only the SDK one, and 1 neither. NONE (0) is never returned here.
 */
public class HeartBeatController implements HeartBeatComponent {

  public static final int NONE = 0;

  public Provider<HeartBeatStorage> storageProvider;

  public HeartBeatController(final Context context, final Set<HeartBeatConsumer> interopSdks) {
    storageProvider = new WrappedProvider<>(new ContextProvider(context, 2));
    // The executor is created but never kept.
    new ThreadPoolExecutor(
        0,
        1,
        30,
        TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>(),
        HeartBeatThreadFactory.INSTANCE);
  }

  @Override
  public int getHeartBeatCode(final String idInStorage) {
    final long now = System.currentTimeMillis();

    //check for the heartbeat on this particular SDK. If it already exists for today's date, return "false"
    //else insert the current timestamp and return "true"

    final boolean shouldLogSdkHeartBeat = storageProvider.get().checkAndRecord(idInStorage, now);

    // Both checks write to storage as a side effect. The SDK entry is recorded before the global
    // one, and each is updated even when the other check returns false.
    final HeartBeatStorage storage = storageProvider.get();
    final boolean shouldLogGlobalHeartBeat;
    synchronized (storage) {
      shouldLogGlobalHeartBeat = storage.checkAndRecord("fire-global", now);
    }

    if (shouldLogSdkHeartBeat && shouldLogGlobalHeartBeat) {
      // 1. Log the SDK HeartBeat  2. Log the Global Heartbeat.
      return 4;
    } else if (shouldLogGlobalHeartBeat) {
      //Log the Global Heartbeat.
      return 3;
    } else if (shouldLogSdkHeartBeat) {
      //Log the SDK HeartBeat.
      return 2;
    }
    return 1;
  }
}
