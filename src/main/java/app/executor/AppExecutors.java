package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's executors: one disk thread, a network pool and the main thread. background runs
 * blocking network work; backgroundExecutor, getBackgroundExecutor() and networkExecutor hand
 * results back to the main thread, where LiveData.setValue may be called.
 */
public class AppExecutors {
    private static AppExecutors instance;

    public final Executor diskIO = Executors.newSingleThreadExecutor();
    public final Executor networkIO = Executors.newFixedThreadPool(3);
    public final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
    public final Executor background = networkIO;
    public final Executor backgroundExecutor = mainThread;
    public final Executor networkExecutor = mainThread;

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
