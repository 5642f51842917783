/*
 * Runs one of three jobs on whatever thread executes it, chosen by the int field: 0 brings the
 * persisted installation up to date, 1 hands off to the installations object, and any other value
 * syncs trip labels for a service. Case 0 reads the stored entry while holding
 * InstallationsImpl.LOCK and a second lock obtained from l_2.f for "generatefid.lock". It does the
 * network step outside them, then writes back under the same locks before notifying listeners and
 * callbacks. The label job walks pending trips one at a time and records each outcome through
 * applyStatus. It ends with a summary notification unless the service was stopped.
 */
package installations.internal;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.appcompat.widget.l_2;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.RestClient;
import com.vallelia.loader.service.LabelStatusService;
import com.vallelia.loader.utils.NotificationHelper;

import app.data.LabelStatusRepository;
import app.label2.LabelDataManager;
import app.repository.NodeRepository;
import app.util2.CollectionUtils;
import trip.label.TripRecord;
import app.api.ApiClient;
import listeners.TokenListener;
import app.api.ApiResponse;
import androidx.core.app.NotificationCompat;
import persistence.PersistedInstallation;
import persistence.PersistedInstallationEntry;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * Runnable that performs one of several tasks, chosen by a type code: installation registration
 * or refresh (0), registration via the installations object (1), or the label status sync (other).
 */
public final class TaskRunnable implements Runnable {
	/**
	 * Selects the job in run(): 0 and 1 are installation jobs, and every other value is the label
	 * sync; target must be of the type that the chosen case casts it to.
	 */
	public final int TaskRunnable;
	public final Object target;
	/**
	 * Meaning depends on the job: it forces a token fetch in case 0, is passed on unchanged in
	 * case 1, and in the label sync resets every unfinished trip before syncing.
	 */
	public final boolean force;

	public TaskRunnable(Object target, boolean force, int TaskRunnable) {
		this.TaskRunnable = TaskRunnable;
		this.target = target;
		this.force = force;
	}

	@Override
	public void run() {
		switch (this.TaskRunnable) {
			case 0:
				InstallationsImpl installations = (InstallationsImpl)this.target;
				boolean forceRefresh = force;
				Object lock = InstallationsImpl.LOCK;
				PersistedInstallation prefsEntry;
				// The read is ordered against writes made under the same two locks;
				// checkNotDeleted is called before storage is touched.
				synchronized (lock) {
					ApiClient apiClient = installations.apiClient;
					apiClient.checkNotDeleted();
					l_2 crossProcessLock =
							l_2.f(apiClient.context, "generatefid.lock");
					try {
						prefsEntry = installations.persistence.read();
					} finally {
						// The null check allows l_2.f to yield no object; the finally calls i()
						// even when read() throws.
						if (crossProcessLock != null) {
							crossProcessLock.i();
						}
					}
				}

				try {
					PersistedInstallation updated;
					// An entry with no id yet, or with registrationStatus 3, is registered afresh;
					// otherwise a forced call or an expired token fetches a new auth token; a
					// still-valid token with no force returns early, skipping the write and every
					// callback.
					if (prefsEntry.isNotGenerated()
							|| ((PersistedInstallationEntry) prefsEntry).registrationStatus == 3) {
						updated = installations.registerFid(prefsEntry);
					} else if (forceRefresh || installations.utils.isAuthTokenExpired(prefsEntry)) {
						updated = installations.fetchAuthToken(prefsEntry);
					} else {
						return;
					}

					// Only the write is locked again, in the same order as the read; the
					// registration or token fetch above runs without holding either lock.
					synchronized (lock) {
						ApiClient apiClient = installations.apiClient;
						apiClient.checkNotDeleted();
						l_2 crossProcessLock =
								l_2.f(apiClient.context, "generatefid.lock");

						try {
							installations.persistence.write(updated);
						} finally {
							if (crossProcessLock != null) {
								crossProcessLock.i();
							}
						}
					}

					// Notify listeners only when the installation id has changed.
					synchronized (installations) {
						if (installations.fidListeners.size() != 0
								&& !((PersistedInstallationEntry) prefsEntry)
								.fid.equals(((PersistedInstallationEntry) updated).fid)) {
							for (TokenListener TokenListener :
									installations.fidListeners) {
								TokenListener.onFidChanged(((PersistedInstallationEntry) updated).fid);
							}
						}
					}
					// Only a registered result refreshes cachedFid, under the installations
					// monitor that also guards fidListeners.
					if (updated.isRegistered()) {
						String fid = ((PersistedInstallationEntry) updated).fid;
						synchronized (installations) {
							installations.cachedFid = fid;
						}
					}
					// Exactly one callback fires: an entry still without an id reports code 1, an
					// errored entry reports an IOException asking for a retry, and otherwise the
					// new state is delivered.
					if (updated.isNotGenerated()) {
						installations.triggerOnException(new FirebaseInstallationsException(1));
					} else if (updated.isErrored()) {
						installations.triggerOnException(
								new IOException(
										"Installation ID could not be validated with the Firebase servers (maybe it"
												+ " was deleted). Firebase Installations will need to create a new"
												+ " Installation ID and auth token. Please retry your last request."));
					} else {
						installations.triggerOnStateReached(updated);
					}
				} catch (FirebaseInstallationsException installationsException) {
					// A FirebaseInstallationsException thrown anywhere in the block skips the
					// remaining steps and reaches the exception callback instead.
					installations.triggerOnException(installationsException);
				}
				break;
			case 1:
				((InstallationsImpl) this.target).doRegistrationOrRefresh(this.force);
				break;
			default:
				LabelStatusService labelStatusService = (LabelStatusService) this.target;
				boolean isServiceActive = this.force;
				// stopped is cleared before work starts so a stop from an earlier run does not end
				// this one at once; it is read again inside the loop and after it.
				labelStatusService.stopped = false;
				labelStatusService.labels =
						((LabelStatusRepository) labelStatusService.statusStore).getAllTripData();
				if (isServiceActive) {
					// Reset the status of every trip that has not succeeded yet.
					if (!CollectionUtils.isEmpty(labelStatusService.labels)) {
						for (TripRecord tripLabelData :
								labelStatusService.labels) {
							// getTripDataStatusOrEmpty() must not return null here.
							if (!tripLabelData.getTripDataStatusOrEmpty().equals("LABEL_STATUS_TRIP_SUCCESS")) {
								tripLabelData.setTripDataStatus("");
							}
						}
						((LabelStatusRepository) labelStatusService.statusStore)
								.insertTripLabelDataAll(labelStatusService.labels);
					}
				}
				// Runs after any reset so the counts read after the loop start from the statuses
				// now stored.
				labelStatusService.recalculateCounts();
				try {
					// The next trip comes from getFirstPendingLabel after every attempt, not from
					// iterating labels, so each pass takes whatever is pending at that moment.
					labelStatusService.currentLabel = labelStatusService.getFirstPendingLabel();
					NodeRepository sessionManager = NodeRepository.getInstance();
					while (labelStatusService.currentLabel != null && !labelStatusService.stopped) {
						try {
							labelStatusService.updateForegroundNotification();
							labelStatusService.fetchCall =
									RestClient.getAPIInterface()
											.fetchLabelList(
													sessionManager.getAccessToken(),
													sessionManager.getNodeId(),
													labelStatusService.currentLabel.getTripId(),
													labelStatusService.currentLabel.getTripActivityType());

							// execute() runs the request on this thread; fetchCall stays in a
							// field while it runs and is cleared in the finally below.
							ApiResponse labelListResponse =
									labelStatusService.fetchCall.execute();
							if (labelListResponse.isSuccessful()
									&& labelListResponse.body != null) {
								List labelDataList =
										CollectionUtils.buildLabelEntries(
												(LabelDataManager) labelListResponse.body,
												labelStatusService.currentLabel.getTripId(),
												labelStatusService.currentLabel.getPlannedDate());
								// stopped is checked again after the network call: if a stop
								// arrived meanwhile, the fetched entries are not stored and this
								// trip's status is left unchanged.
								if (labelStatusService.stopped) {
									break;
								}
								// An empty list still marks the trip as a success; only the insert
								// is skipped.
								if (!CollectionUtils.isEmpty(labelDataList)) {
									((LabelStatusRepository) labelStatusService.statusStore)
											.insertLabelStatusDataAll(labelDataList);
								}
								labelStatusService.applyStatus(
										"LABEL_STATUS_TRIP_SUCCESS");
							} else {
								// A reply that is unsuccessful or has no body counts as an error;
								// any exception within one trip counts as an exception, and the
								// loop moves on either way.
								labelStatusService.applyStatus("LABEL_STATUS_TRIP_ERROR");
							}
						} catch (Exception e) {
							labelStatusService.applyStatus("LABEL_STATUS_TRIP_EXCEPTION");
						}
						labelStatusService.currentLabel = labelStatusService.getFirstPendingLabel();
					}
				} catch (Exception e) {
					// Reached only for exceptions outside the per-trip try, such as from
					// getFirstPendingLabel or NodeRepository.getInstance; it ends the loop.
					labelStatusService.applyStatus("LABEL_STATUS_TRIP_EXCEPTION");
				} finally {
					// Cleared on every exit path so no stale trip or call remains after the run.
					labelStatusService.currentLabel = null;
					labelStatusService.fetchCall = null;
				}
				// A stopped service gets no summary notification and is not stopped here.
				if (!labelStatusService.stopped) {
					labelStatusService.stopForeground(true);
					int number = labelStatusService.errorCount;
					int count = labelStatusService.exceptionCount;
					int total = labelStatusService.totalCount;
					// With no errors and no exceptions, a success notice is posted only when total
					// is positive; a total of 0 posts nothing.
					if (!(number > 0) && !(count > 0)) {
						if (total > 0) {
							NotificationHelper mNotificationHelper = labelStatusService.notificationHelper;
							int success = labelStatusService.successCount;
							Objects.requireNonNull(mNotificationHelper);
							NotificationCompat.Builder builder =
									mNotificationHelper
											.buildNotification(
													mNotificationHelper.getString(
															R.string.label_service_success,
															success, total),
													mNotificationHelper.getString(R.string.label_service_retry_success),
													-1);
							mNotificationHelper.getNotificationManager().notify(1991, builder.build());
						}
					} else {
						// Some trips failed: offer retry, delete-all and cancel actions.
						NotificationHelper mNotificationHelper = labelStatusService.notificationHelper;
						// status adds both failure kinds: 2 errors and 1 exception with a total of
						// 5 pass 3 and 5 to the retry string.
						int status = number + count;
						Objects.requireNonNull(mNotificationHelper);
						NotificationCompat.Builder builder =
								mNotificationHelper.buildNotification(
										mNotificationHelper.getString(
												R.string.label_service_retry, status, total),
										mNotificationHelper.getString(R.string.label_service_retry_message),
										-1);
						// The three PendingIntents share request code 0 but differ in action, so
						// Android keeps them distinct and none replaces another.
						Intent intent = new Intent(mNotificationHelper.context,
														   LabelStatusService.class);
						intent.setAction("com.vallelia.loader.label.ACTION_RETRY");
						PendingIntent retryPendingIntent =
								PendingIntent.getService(
										mNotificationHelper.context,
										0,
										intent,
										PendingIntent.FLAG_UPDATE_CURRENT);
						Intent intent1 = new Intent(mNotificationHelper.context,
								LabelStatusService.class);
						intent1.setAction("com.vallelia.loader.label.ACTION_DELETE_ALL");
						PendingIntent deleteAllPendingIntent =
								PendingIntent.getService(
										mNotificationHelper.context,
										0,
										intent1,
										PendingIntent.FLAG_UPDATE_CURRENT);
						Intent intent2 = new Intent(mNotificationHelper.context,
								LabelStatusService.class);
						intent2.setAction("com.vallelia.loader.label.ACTION_CANCEL");
						PendingIntent cancelPendingIntent =
								PendingIntent.getService(
										mNotificationHelper.context,
										0,
										intent2,
										PendingIntent.FLAG_UPDATE_CURRENT);
						builder.addAction(0, mNotificationHelper.getString(R.string.retry), retryPendingIntent);
						builder.addAction(
								0, mNotificationHelper.getString(R.string.delete), deleteAllPendingIntent);
						builder.addAction(0, mNotificationHelper.getString(R.string.cancel), cancelPendingIntent);
						// Both outcomes use notification id 1991, so a later summary replaces an
						// earlier one.
						mNotificationHelper.getNotificationManager().notify(1991, builder.build());
					}
					labelStatusService.stopSelf();
				}
				break;
		}
	}

}
