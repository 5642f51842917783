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

    /** One disk thread; work is handed to it from the main thread's queue, so a DataProcessor's
     *  subclass constructor (which starts the work) has set its fields before processResponse runs. */
    public final Executor diskIO = new Executor() {
        private final Executor disk = Executors.newSingleThreadExecutor();

        @Override
        public void execute(Runnable command) {
            mainThread.execute(() -> disk.execute(command));
        }
    };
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
