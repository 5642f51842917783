/*
 * Runs as a started service that syncs trip label statuses in the background and shows progress in
 * a foreground notification. Intents carry one of four actions. Fetch and retry queue a task on
 * the network executor, cancel shuts the service down, and delete-all marks stored data for
 * deletion before shutting down. applyStatus saves a status for currentLabel, and
 * recalculateCounts then rebuilds the counters and the pending list that getFirstPendingLabel
 * reads. onDestroy queues its work on the disk executor, and finishDestroy deletes all data if
 * requested before completing the framework's onDestroy.
 */
package com.vallelia.loader.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.NotificationHelper;

import source.LabelStatusSource;

import app.executor.AppExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.label2.LabelDataManager;
import app.api.ApiCall;
import androidx.core.app.NotificationCompat;
import app.data.LabelStatusRepository;
import task.DelayedAction;
import trip.label.TripRecord;
import app.util2.CollectionUtils;
import installations.internal.TaskRunnable;

public class LabelStatusService extends Service {

    public static final int DEFAULT_FLAG = 0;
    /**
     * startForeground and the cancel in shutdown use the same id, so shutdown removes the
     * notification that updates keep replacing.
     */
    private static final int FOREGROUND_SERVICE_NOTIFICATION_ID = 1991;

    public LabelStatusSource statusStore;
    public NotificationHelper notificationHelper;
    public ApiCall<LabelDataManager> fetchCall;
    public List<TripRecord> labels;
    public List<TripRecord> pendingLabels;
    public boolean deleteRequested;
    public TripRecord currentLabel;
    /**
     * Filled in by recalculateCounts. totalCount equals labels.size() at that point, and the three
     * outcome counters leave out pending labels.
     */
    public int totalCount;
    public int successCount;
    public int errorCount;
    public int exceptionCount;
    /**
     * The field is volatile so that a write made by shutdown is seen by code on executor threads
     * without locking.
     */
    public volatile boolean stopped;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationHelper = new NotificationHelper(this);
		statusStore = LabelStatusRepository.getInstance();
		deleteRequested = false;
		this.labels = new ArrayList<>();
		this.pendingLabels = new ArrayList<>();
        currentLabel = null;
	}

	@Override
	public void onDestroy() {
		// super.onDestroy is not called here; it runs through callSuperOnDestroy, which
		// finishDestroy calls after any requested deletion.
		AppExecutors.getInstance().diskIO.execute(new DelayedAction(this, 5));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, or one without an action, does nothing and asks the system not to restart
		// the service.
		if (intent == null || TextUtils.isEmpty(intent.getAction())) {
			return Service.START_NOT_STICKY;
		}
        switch (Objects.requireNonNull(intent.getAction())) {
            case "com.vallelia.loader.label.ACTION_FETCH_LABEL":
                // Fetch and retry queue the same runnable type on the network executor and differ
                // only in the boolean they pass.
                AppExecutors.getInstance().networkIO.execute(new TaskRunnable(this, false, 2));
                break;
            case "com.vallelia.loader.label.ACTION_RETRY":
                AppExecutors.getInstance().networkIO.execute(new TaskRunnable(this, true, 2));
                break;
            case "com.vallelia.loader.label.ACTION_CANCEL":
                shutdown();
                break;
            case "com.vallelia.loader.label.ACTION_DELETE_ALL":
                // The flag must be set before shutdown so that finishDestroy finds the deletion
                // request.
                deleteRequested = true;
                shutdown();
                break;
        }
		// Any intent with an action, even an unrecognised one, returns START_REDELIVER_INTENT, so
		// a killed service is restarted with that intent.
		return Service.START_REDELIVER_INTENT;
	}


    /**
     * cleanup anything that is done on cancel/finish
     */
    public final void shutdown() {
        // Cancels any in-flight fetch, removes the progress notification, leaves the foreground
        // and stops the service. The sync loop sees stopped and ends.
        stopped = true;
        if (null != fetchCall) {
            fetchCall.cancel();
        }
        if (null != notificationHelper) {
            notificationHelper.getNotificationManager().cancel(FOREGROUND_SERVICE_NOTIFICATION_ID);
        }
        stopForeground(true);
        stopSelf();
    }

    public static void finishDestroy(LabelStatusService service) {
        // Data is deleted only for the delete-all action; a plain cancel keeps the stored labels.
        if (service.deleteRequested) {
            if (null != service.statusStore)
                ((LabelStatusRepository) service.statusStore).deleteAllData();
        }
        service.callSuperOnDestroy();
    }

    public final TripRecord getFirstPendingLabel() {
        // Returns the first label whose status matched none of the three outcomes at the last
        // recalculateCounts, or null when none remain.
        return CollectionUtils.isEmpty(pendingLabels) ?
                null : pendingLabels.get(DEFAULT_FLAG);
    }


    /**
     * method to update foreground notification
     */
    public final void updateForegroundNotification() {
        if (currentLabel == null) return;
        // Only pending labels are left out of this count. Example: 3 processed of 8 gives (3 /
        // 8.0) × 100 = 37.5, which the cast turns into 37 percent; with totalCount 0 the division
        // is NaN and the cast gives 0.
        int processedCount = successCount + errorCount + exceptionCount;
        NotificationCompat.Builder builder = notificationHelper.buildNotification(getString(R.string.label_service,
                                                                processedCount, labels.size()),
                                                             currentLabel.getTripId(),
                                                             (((int) ((processedCount * 1d / totalCount) * 100))));
        // The delete action targets this service, so a tap reaches onStartCommand as
        // ACTION_DELETE_ALL. FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent
        // across updates.
        Intent intent = new Intent(getBaseContext(), LabelStatusService.class);
        intent.setAction("com.vallelia.loader.label.ACTION_DELETE_ALL");
        PendingIntent pIntent = PendingIntent.getService(getBaseContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.addAction(0, getResources().getString(R.string.delete), pIntent);
        // Each call replaces the notification under the same id, so repeated updates refresh one
        // progress notification.
        startForeground(FOREGROUND_SERVICE_NOTIFICATION_ID, builder.build());
    }

    /**
     * update status of current label
     * @param status
     */
    public final void applyStatus(String status) {
        // Nothing is saved when there is no current label or no loaded list.
        if (currentLabel == null || CollectionUtils.isEmpty(labels)) {
            return;
        }
        currentLabel.setTripDataStatus(status);
        ((LabelStatusRepository) statusStore).insertTripLabelData(currentLabel);
        // Recounting after the save moves the label out of pendingLabels when its new status is
        // one of the three outcomes.
        recalculateCounts();
    }

    /**
     * method to calculate success, failure,exception and pending count
     */
    public final void recalculateCounts() {
        this.totalCount = DEFAULT_FLAG;
        this.successCount = DEFAULT_FLAG;
        this.errorCount = DEFAULT_FLAG;
        this.exceptionCount = DEFAULT_FLAG;
        // The list is replaced rather than cleared. When labels is empty, every counter stays at
        // zero and the pending list stays empty.
        this.pendingLabels = new ArrayList<>();
        if (CollectionUtils.isEmpty(labels)) {
            return;
        }
        this.totalCount = labels.size();

        for (TripRecord record : labels) {
            String recordStatus = record.getTripDataStatusOrEmpty();

            // Any other status value counts as pending. Example: statuses SUCCESS, ERROR and one
            // other value give total 3, success 1, error 1, exception 0 and one pending label.
            if ("LABEL_STATUS_TRIP_SUCCESS".equals(recordStatus)) {
                successCount++;
            } else {
                if ("LABEL_STATUS_TRIP_ERROR".equals(recordStatus)) {
                    errorCount++;
                } else {
                    if ("LABEL_STATUS_TRIP_EXCEPTION".equals(recordStatus)) {
                        exceptionCount++;
                    } else {
                        pendingLabels.add(record);
                    }
                }
            }
        }
    }

    private void callSuperOnDestroy() {
        super.onDestroy();
    }
}
