/*
 * Process-wide singleton, created on the first getInstance call. It keeps a reference to the
 * shared CollectionUtils instance and an enabled flag that starts false.
 */
package app.util2;

import java.util.Objects;

public class ReportManager {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile ReportManager instance;
    public final CollectionUtils collectionUtils;
    public boolean enabled = false;

    public ReportManager() {
        CollectionUtils utils;
        // Lazily creates the shared CollectionUtils instance
        synchronized (CollectionUtils.class) {
            if (CollectionUtils.instance == null) {
                CollectionUtils.instance = new CollectionUtils();
            }
            utils = CollectionUtils.instance;
        }
        collectionUtils = utils;
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    public void logStart(String message) {
        if (enabled) {
            Objects.requireNonNull(collectionUtils);
        }
    }

    public void logEnd(String message) {
        if (enabled) {
            Objects.requireNonNull(collectionUtils);
        }
    }

}
