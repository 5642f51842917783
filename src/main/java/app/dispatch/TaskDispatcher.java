/*
 * Routes callbacks from several callback interfaces through one class, where the constructor fixes
 * a target object and an integer kind that decides which branch of each callback runs. The a() and
 * apply() entry points do three jobs: they send a gzip-compressed JSON POST and read back a
 * status, they group cursor rows into a map of sets, or they turn a trip request into LiveData.
 * b() either returns its target or assembles a crash-reporting controller and starts its settings
 * loading, uncaught-exception handler and startup work. c(), d(), e() and f() hand work on to the
 * target, finish task results or count down a latch. onChanged() applies Resource and ResourceDP
 * updates to an activity or custom view. The only state is the two final fields, so the caller
 * must pair each kind with a target of the type that branch casts to.
 */
package app.dispatch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import adapter.PendingLabelAdapter;
import adapter.RflSummaryAdapter;
import adapter.ToteArticleAdapter;

import app.consignment2.LoadViewModel;
import app.consignment2.MainViewModel;
import app.consignment2.ResultMapper;

import app.consignment3.ConsignmentResponse;
import app.consignment3.ContainerDetail;
import app.consignment3.ContainerItem;
import app.consignment3.ContainerSummary;
import app.consignment3.LoadingSummary;
import app.consignment3.PackageActionState;
import app.consignment3.UiPackage;

import app.label2.LabelCounts;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;
import app.label2.OrderInfoHolder;
import app.label2.ShipmentLabel;
import app.label2.Shipment;

import app.repository.LabelRepository;
import app.repository.SearchLabelProcessor;
import app.repository.TripListFetcher;
import app.repository.TripRepository;

import app.trip.TripListRequest;

import task.DelayedAction;
import app.ui.actions.BottomPopupHelper;

import app.util2.CollectionUtils;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.scanner.BaseScannerActivity;
import com.vallelia.loader.view.activity.ArticleInfoActivity;
import com.vallelia.loader.view.activity.PendingOrderListActivity;
import com.vallelia.loader.view.activity.RFLContainerListActivity;
import com.vallelia.loader.view.activity.RFLSummaryActivity;
import com.vallelia.loader.view.activity.SecondaryTripLabelL3Activity;
import com.vallelia.loader.view.activity.SettingsActivity;
import com.vallelia.loader.view.customview.BaseCustomView;
import com.vallelia.loader.view.customview.ViewBag;
import com.vallelia.loader.view.customview.ViewConsignment;
import com.vallelia.loader.view.customview.ViewConsignmentHUStatus;
import com.vallelia.loader.view.customview.ViewDeliveryZone;
import com.vallelia.loader.view.customview.ViewFCChild;
import com.vallelia.loader.view.customview.ViewFCParent;
import com.vallelia.loader.view.customview.ViewPendingConsignment;
import com.vallelia.loader.view.customview.ViewReplan;
import com.vallelia.loader.view.customview.ViewReplanTote;
import com.vallelia.loader.view.customview.ViewRollCage;

import app.dispatch.c_2;

import j1.m;
import j1.o_2;
import j1.s_2;

import n2.g_2;
import n2.h_2;
import n2.i_2;
import n2.k_2;
import n2.t_2;

import p3.d_2;

import r1.n_2;

import u3.c0_2;
import u3.d0_2;
import u3.e_2;
import u3.f;
import u3.i0_2;
import u3.j0_2;
import u3.j_2;
import u3.l0_2;
import u3.u_2;
import u3.v_2;
import u3.x;
import u3.y_2;
import u3.z;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback implementation: {@code kind} selects the behaviour and {@code target} is the
 * object the callback works on.
 */
public final class TaskDispatcher implements s1.b_2.a_2, n_2.d_2, n_2.b_2, m4.a_2.a_3, n2.a_2, g_2, androidx.arch.core.util.Function, Observer, d_2 {
    /**
     * Chooses the branch inside each callback. Each method checks only its own kind values, and
     * any other value falls to that method's default branch. For example, a() gives 0 and 6 their
     * own branches, so a kind of 1 reaching a() runs the LiveData mapping.
     */
    public final int kind;
    /**
     * Cast to a different concrete type in each branch. A target that does not match the kind
     * fails with ClassCastException when the callback runs, not when the object is built.
     */
    public final Object target;

    /**
     * Nothing is checked here. A mismatched kind and target pair only shows up on the first
     * callback that uses it.
     */
    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        // Sends the androidx Function entry point through the same switch as a(), so both
        // interfaces behave the same way and rethrow the same exceptions.
        return a(input);
    }

    @Override
    public Object a(Object input) {
        // Every Throwable from any branch is rethrown unchanged through sneakyThrow. A checked
        // exception such as an IOException from getResponseCode() therefore reaches the caller
        // even though the signature declares none.
        try {
            switch (this.kind) {
                // Uploads the request's payload as a gzip-compressed JSON POST to request.a. It
                // returns a result built from the status code, an optional redirect URL and a long
                // read from a successful response body.
                case 0: {
                    c_2 backend = (c_2) this.target;
                    c_2.a_2 request = (c_2.a_2) input;
                    Objects.requireNonNull(backend);
                    c.a_2.o("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend's g field, so slow reads can be tuned per backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically, so the 301, 302 and 307 responses
                    // reach the check further down and their Location header is returned to the
                    // caller instead.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"));
                    // These headers declare that the body written below is gzip-compressed JSON
                    // and ask for a gzip-compressed reply, which the read path unwraps when the
                    // server sends one.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is added only when the request carries a key. A null key
                    // sends the request without it.
                    String apiKey = request.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }

                    // Try-with-resources closes the gzip stream and then the connection's output
                    // stream. Closing the gzip stream writes its trailer, so the body is complete
                    // before the response code is requested.
                    try (OutputStream out = connection.getOutputStream();
                         GZIPOutputStream gzipStream = new GZIPOutputStream(out)) {
                        g4.a_2 encoder = backend.a;
                        o_2 payload = request.b;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                        ((i4.c_2) encoder).a(payload, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        c.a_2.t("CctTransportBackend");
                        return new c_2.b_2(500, null, 0L);
                    } catch (g4.c_2 | IOException e) {
                        c.a_2.t("CctTransportBackend");
                        return new c_2.b_2(400, null, 0L);
                    }

                    // Blocks until the server answers. Exceptions raised from this point on are no
                    // longer caught above, so they leave through sneakyThrow.
                    int statusCode = connection.getResponseCode();
                    c.a_2.t("CctTransportBackend");
                    connection.getHeaderField("Content-Type");
                    c.a_2.t("CctTransportBackend");
                    connection.getHeaderField("Content-Encoding");
                    c.a_2.t("CctTransportBackend");
                    // Only 301, 302 and 307 count as redirects. Any other non-200 code, 308
                    // included, takes the plain error branch below.
                    if (statusCode == 302 || statusCode == 301 || statusCode == 307) {
                        // Redirects carry the new endpoint in the Location header.
                        String location = connection.getHeaderField("Location");
                        // The Location header value is parsed into the URL the caller receives,
                        // paired with the redirect status and 0 as the long value.
                        return new c_2.b_2(statusCode, new URL(location), 0L);
                    }
                    // Any status other than 200 and the three redirects returns without reading
                    // the body. A 404, for example, yields status 404, a null URL and 0.
                    if (statusCode != 200) {
                        return new c_2.b_2(statusCode, null, 0L);
                    }
                    // The body is wrapped in a GZIPInputStream only when Content-Encoding is
                    // exactly "gzip". Any other or missing value reads the stream as is.
                    try (InputStream in = connection.getInputStream();
                         InputStream wrappedIn = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(in) : in) {
                        // The body is parsed through s_2.a and the long in field a of the result
                        // is returned with status 200 and a null URL.
                        long nextMs = ((m) s_2.a(new BufferedReader(new InputStreamReader(wrappedIn)))).a;
                        return new c_2.b_2(statusCode, null, nextMs);
                    }
                }
                // Groups every remaining cursor row under the long in column 0, filling the target
                // map in place. For rows (5,"a","x"), (5,"b","y") and (7,"c","z"), key 5 gets a
                // set built from two entries and key 7 gets a set built from one.
                case 6: {
                    Map groups = (Map) this.target;
                    Cursor cursor = (Cursor) input;
                    h1.b_2 encoding = n_2.s;

                    // Reading starts from the cursor's current position and moves to the end. Rows
                    // already passed are not seen, and the cursor is neither reset nor closed
                    // here.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The set for an id is created and stored the first time that id appears,
                        // so later rows with the same id add to the same set.
                        Set entries = (Set) groups.get(id);
                        if (entries == null) {
                            entries = new HashSet<>();
                            groups.put(id, entries);
                        }

                        // Columns 1 and 2 supply the entry's two strings, and the third
                        // constructor argument is always null here.
                        entries.add(new n_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    // The result of this branch is the filled target map, not the return value,
                    // which is always null.
                    return null;
                }
                // Turns a TripListRequest into LiveData. The target's requestId chooses between
                // the trip-list fetch and the label search.
                default: {
                    app.cache.LiveDataCache.Source mapper = (app.cache.LiveDataCache.Source) this.target;
                    LiveData liveData = null;
                    // A null input or a null target returns null without touching either
                    // repository.
                    if (input != null && mapper != null) {
                        // The target must be a ResultMapper even though the local variable has a
                        // wider type, otherwise this cast throws.
                        ResultMapper resultMapper = (ResultMapper) mapper;
                        // Kind 6 loads a trip list. Every other kind searches labels.
                        switch (resultMapper.requestId) {
                            case 6: {
                                MainViewModel viewModel = resultMapper.the;
                                TripListRequest request = (TripListRequest) input;
                                // The view model is only checked here, so a ResultMapper without
                                // one fails with NullPointerException before any fetch starts.
                                Objects.requireNonNull(viewModel);
                                TripRepository repository = TripRepository.getInstance();
                                Objects.requireNonNull(repository);
                                // A new fetcher is built on every call, so each input yields its
                                // own LiveData, not a shared one.
                                liveData = new TripListFetcher(repository, request).getAsLiveData();
                                break;
                            }
                            default: {
                                MainViewModel viewModel = resultMapper.the;
                                TripListRequest request = (TripListRequest) input;
                                // Same null check as the trip branch. This one runs before the
                                // empty-status test, so a missing view model fails even when the
                                // search would be skipped.
                                Objects.requireNonNull(viewModel);
                                LabelRepository repository = LabelRepository.getInstance();
                                Objects.requireNonNull(repository);
                                // An empty status list returns null without querying the
                                // repository.
                                if (CollectionUtils.isEmpty(request.getStatus())) {
                                    break;
                                }
                                // The same request object is passed as both the second and third
                                // constructor arguments.
                                liveData = new SearchLabelProcessor(repository, request, request).getAsLiveData();
                                break;
                            }
                        }
                    }
                    // Null in three cases: a null input, a null target, or a label search whose
                    // status list is empty.
                    return liveData;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object b(p3.b_2 input) {
        // Kinds 0 and 1 ignore the input and return the target itself. Every other kind builds the
        // crash-reporting controller from the container's dependencies.
        switch (this.kind) {
            case 0:
                return this.target;
            case 1:
                return this.target;
            default: {
                // Only checks that a target is present. The registrar itself is not used again in
                // this branch.
                Objects.requireNonNull((CrashlyticsRegistrar) this.target);

                // The four dependencies are looked up by class from the container: the app and the
                // timer through a(), and the two providers through k().
                p3.q_2 container = (p3.q_2) input;
                j3.c_2 app = container.a(j3.c_2.class);
                m4.a_2 bridgeTp = container.k(r3.a_2.class);
                m4.a_2 installationsTp = container.k(n3.a_2.class);
                n4.d_2 timer = container.a(n4.d_2.class);
                app.a();
                Context context = app.a;
                String packageName = context.getPackageName();
                // Built once and shared: it goes to the installation id provider, the controller
                // and later the settings controller.
                z initializationIdProvider = new z(app);
                d0_2 installationIdProvider = new d0_2(context, packageName, timer, initializationIdProvider);
                r3.b_2 crashlyticsBridge = new r3.b_2(bridgeTp);
                q3.b_2 fileStore = new q3.b_2(installationsTp);
                // A dedicated executor is created for the controller's exception-handling work and
                // passed into the controller below.
                ExecutorService backgroundExecutor = c0_2.a("Crashlytics Exception Handler");
                // Two separate q3.a_2 instances are built over the same fileStore, one passed as
                // each of two controller arguments.
                q3.a_2 userMetadata = new q3.a_2(fileStore);
                q3.a_2 logFileManager = new q3.a_2(fileStore);
                u_2 controller = new u_2(app, installationIdProvider, crashlyticsBridge, initializationIdProvider, userMetadata, logFileManager, backgroundExecutor);
                app.a();
                String googleAppId = app.c.b;
                String appIdentifier = e_2.e(context);
                Log.isLoggable("FirebaseCrashlytics", 3);

                e4.a_2 markerProvider = new e4.a_2(context);
                q3.e_2 result = null;
                String versionName;
                String versionCode;

                u3.a_2 appData;
                // Package information for the app's own name supplies the version code and name.
                // If the package manager cannot find it, b() returns null and no controller is
                // wired up.
                try {
                    String packageName2 = context.getPackageName();
                    String sessionsIdentifier = installationIdProvider.d();
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName2, 0);
                    versionCode = Integer.toString(packageInfo.versionCode);
                    String packageVersionName = packageInfo.versionName;
                    // A package without a version name is recorded as "0.0", so both version
                    // strings are non-null from here on.
                    versionName = packageVersionName == null ? "0.0" : packageVersionName;
                    appData = new u3.a_2(googleAppId, appIdentifier, sessionsIdentifier, packageName2, versionCode, versionName, markerProvider);
                } catch (PackageManager.NameNotFoundException err) {
                    return result;
                }

                Log.isLoggable("FirebaseCrashlytics", 2);

                // Runs the settings tasks and the final startup task created below.
                ExecutorService crashlyticsWorkerExecutor = c0_2.a("com.google.firebase.crashlytics.startup");
                j3.a_2 httpRequestFactory = new j3.a_2();
                String installId = installationIdProvider.d();
                w.d_2 dataStore = new w.d_2();
                f5.c_2 settingsJsonTransform = new f5.c_2(dataStore, 11);
                e4.a_2 cacheDirectoryProvider = new e4.a_2(context);
                Locale english = Locale.US;
                // The settings URL embeds the Google app id. Locale.US keeps the formatting the
                // same on every device locale.
                String settingsUrl = String.format(english, "https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/%s/settings", googleAppId);
                androidx.viewpager2.widget.d_2 settingsSpiClient = new androidx.viewpager2.widget.d_2(settingsUrl, httpRequestFactory);
                // The device model is "manufacturer/model", each part passed through
                // installationIdProvider.e before joining.
                String deviceModelString = String.format(english, "%s/%s", installationIdProvider.e(Build.MANUFACTURER), installationIdProvider.e(Build.MODEL));
                String osBuildVersionString = installationIdProvider.e(Build.VERSION.INCREMENTAL);
                String osDisplayVersionString = installationIdProvider.e(Build.VERSION.RELEASE);
                // Derives the instance identifier from four parts: nulls are dropped, dashes
                // removed, the rest lowercased, sorted and joined. For example, "AB-1", "x", "1.0"
                // and "7" become "ab1", "x", "1.0" and "7", sort to "1.0", "7", "ab1", "x", and
                // join to "1.07ab1x", so the order of the parts never changes the result.
                String[] idParts = {e_2.e(context), googleAppId, versionName, versionCode};
                ArrayList<String> versionIds = new ArrayList<>();

                for (int i = 0; i < 4; i++) {
                    String part = idParts[i];
                    if (part != null) {
                        versionIds.add(part.replace("-", "").toLowerCase(Locale.US));
                    }
                }

                Collections.sort(versionIds);
                StringBuilder builder = new StringBuilder();
                for (String id : versionIds) {
                    builder.append(id);
                }

                String joinedBuildIdInput = builder.toString();
                // If every part is null the joined text is empty and the identifier stays null.
                // Otherwise the joined text goes through e_2.l.
                String instanceIdentifier = joinedBuildIdInput.length() > 0 ? e_2.l(joinedBuildIdInput) : null;
                // Picks 4 when an installation id exists and 1 otherwise, before the value is
                // converted by the helper.
                int deliveryMechanism = android.support.v4.media.a_2.d(installId != null ? 4 : 1);
                c4.e_2 appMeta = new c4.e_2(googleAppId, deviceModelString, osBuildVersionString, osDisplayVersionString, installationIdProvider, instanceIdentifier, versionName, versionCode, deliveryMechanism);
                b4.b_2 settingsController = new b4.b_2(context, appMeta, dataStore, settingsJsonTransform, cacheDirectoryProvider, settingsSpiClient, initializationIdProvider);

                // Cached settings are used only while the stored instance identifier still matches.
                c4.d_2 cachedSettings;
                h_2 settingsTask;
                // On a match with usable cached settings, those settings are applied and the
                // settings task is created already resolved with null. Otherwise any stale
                // settings are applied for now and the fetch is chained after two collection
                // tasks.
                if (e_2.g(settingsController.a).getString("existing_instance_identifier", "").equals(settingsController.b.f)
                        && (cachedSettings = settingsController.a(1)) != null) {
                    settingsController.h.set(cachedSettings);
                    settingsController.i.get().b(cachedSettings.a);
                    settingsTask = k_2.d(null);
                } else {
                    c4.d_2 staleSettings = settingsController.a(3);
                    // Stale settings are still applied, so some settings are in force while the
                    // fetch runs. With none stored, the current value is left as it is.
                    if (staleSettings != null) {
                        settingsController.h.set(staleSettings);
                        settingsController.i.get().b(staleSettings.a);
                    }
                    z collectionState = settingsController.g;
                    t_2 firstTask = collectionState.g.a;
                    t_2 secondTask;
                    // The second task is read under the collection state's lock, while the first
                    // is read without it.
                    synchronized (collectionState.c) {
                        secondTask = collectionState.d.a;
                    }
                    ExecutorService sharedExecutor = l0_2.a;
                    i_2 taskSource = new i_2<>();
                    j0_2 completion = new j0_2(taskSource, 0);
                    // The same completion object is registered on both tasks, and the settings
                    // work b4.a_2 is chained on the task owned by taskSource, all on the startup
                    // executor.
                    firstTask.d(crashlyticsWorkerExecutor, completion);
                    secondTask.d(crashlyticsWorkerExecutor, completion);
                    settingsTask = taskSource.a.l(crashlyticsWorkerExecutor, new b4.a_2(settingsController));
                }
                // A listener is attached to whichever settings task was chosen, whether it was
                // created resolved or chained.
                settingsTask.d(crashlyticsWorkerExecutor, new c.a_2());

                // The build id requirement comes from the metadata key, defaulting to true. When
                // it is required, an empty or null appData.b makes b() throw IllegalStateException
                // before any handler is installed.
                boolean requiresBuildId = e_2.c(controller.a, "com.crashlytics.RequireBuildId", true);
                String buildId = appData.b;
                boolean buildIdValid;
                if (!requiresBuildId) {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    buildIdValid = true;
                } else {
                    buildIdValid = !TextUtils.isEmpty(buildId);
                }
                if (!buildIdValid) {
                    throw new IllegalStateException("The Crashlytics build ID is missing. This occurs when Crashlytics tooling is absent from your app's build configuration. Please review Crashlytics onboarding instructions and ensure you have a valid Crashlytics account.");
                }

                boolean initializationSucceeded;
                // Any exception while wiring the controller clears controller.f and marks startup
                // as failed. b() still returns a wrapper around the controller.
                try {
                    Context controllerContext = controller.a;
                    e4.a_2 markerFiles = new e4.a_2(controllerContext);
                    // Both marker files share one markerFiles instance. The initialization
                    // marker's existence decides below whether earlier reports are sent.
                    controller.e = new androidx.appcompat.widget.l_2("crash_marker", markerFiles);
                    controller.d = new androidx.appcompat.widget.l_2("initialization_marker", markerFiles);
                    androidx.viewpager2.widget.d_2 metadataStore = new androidx.viewpager2.widget.d_2(2);
                    u_2.b_2 logDirectory = new u_2.b_2(markerFiles);
                    v3.b_2 logStore = new v3.b_2(controller.a, logDirectory);
                    d4.c_2[] trimStrategies = {new d4.b_2(10, 1)};
                    d4.a_2 preprocessor = new d4.a_2(1024, trimStrategies);
                    i0_2 logEventController = i0_2.b(controller.a, controller.g, markerFiles, appData, logStore, metadataStore, preprocessor, settingsController);
                    Context appContext = controller.a;
                    f taskQueue = controller.k;
                    d0_2 idProvider = controller.g;
                    z collectionProvider = controller.b;
                    androidx.appcompat.widget.l_2 crashMarker = controller.e;
                    r3.a_2 nativeBridge = controller.l;
                    s3.a_2 eventListener = controller.i;
                    controller.f = new u3.o_2(appContext, taskQueue, idProvider, collectionProvider, markerFiles, crashMarker, appData, metadataStore, logStore, logDirectory, logEventController, nativeBridge, eventListener);
                    // Existence is read before the v_2 task is queued, so whatever that task does
                    // to the marker does not change the decision made below.
                    boolean initializationMarkerExists = controller.d.g().exists();
                    h_2 markerTask = controller.k.b(new v_2(controller));
                    try {
                        // Waits for the queued task's result. The value is discarded, and any
                        // failure is swallowed so startup continues.
                        Boolean markerResult = (Boolean) l0_2.a(markerTask);
                        Boolean.TRUE.equals(markerResult);
                    } catch (Exception e) {
                        // The result is not needed to continue startup.
                    }

                    u3.o_2 crashController = controller.f;
                    // The current default handler is saved and passed into y_2, which then
                    // replaces it process-wide for every thread and is also stored in
                    // crashController.n.
                    Thread.UncaughtExceptionHandler systemDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    crashController.d.b(new u3.q_2(crashController));
                    j_2 uncaughtHandler = new j_2(crashController);
                    r3.a_2 bridge = crashController.j;
                    Thread.setDefaultUncaughtExceptionHandler(crashController.n = new y_2(uncaughtHandler, settingsController, systemDefaultUncaughtExceptionHandler, bridge));

                    // Earlier reports are sent only when the initialization marker existed and the
                    // network looks available.
                    boolean sendPreviousReports = false;
                    if (initializationMarkerExists) {
                        Context ctx = controller.a;
                        boolean networkAvailable;
                        // A permission result of 0 means granted. Without the permission the
                        // network cannot be queried and is assumed available.
                        if (ctx.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                            NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                            // No active network, or one that is neither connected nor connecting,
                            // counts as unavailable.
                            networkAvailable = info != null && info.isConnectedOrConnecting();
                        } else {
                            networkAvailable = true;
                        }
                        sendPreviousReports = networkAvailable;
                    }

                    if (sendPreviousReports) {
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        u3.t_2 settingsSendTask = new u3.t_2(controller, settingsController);
                        Future<?> settingsGatherFuture = controller.j.submit(settingsSendTask);
                        Log.isLoggable("FirebaseCrashlytics", 3);

                        try {
                            // Waits at most 4 seconds. On timeout, interruption or failure startup
                            // continues while the submitted task may keep running on its executor.
                            settingsGatherFuture.get(4L, TimeUnit.SECONDS);
                        } catch (InterruptedException | ExecutionException | TimeoutException exc) {
                            // Startup goes on without waiting any longer.
                        }
                        // Sending earlier reports records false here, and the plain path records
                        // true. This flag is what the final startup task receives.
                        initializationSucceeded = false;
                    } else {
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        initializationSucceeded = true;
                    }
                } catch (Exception exc2) {
                    controller.f = null;
                    initializationSucceeded = false;
                }

                // The final startup step is queued on the startup executor with the success flag,
                // the controller and the settings controller.
                k_2.b(crashlyticsWorkerExecutor, new q3.d_2(initializationSucceeded, controller, settingsController));
                // Null is returned only when the package lookup failed. Every other path that does
                // not throw returns this wrapper.
                result = new q3.e_2(controller);
                return result;
            }
        }
    }

    @Override
    public Object c() {
        // Kinds 1 and 2 pass the call straight to the target. The default walks every event from
        // scheduler.b.k0() and hands each to scheduler.c.a with the value 1.
        switch (this.kind) {
            case 1:
                return ((r1.d_2) this.target).j();
            case 2:
                return ((r1.c_2) this.target).c();
            default: {
                q1.m scheduler = (q1.m) this.target;
                for (k1.q_2 persistedEvent : scheduler.b.k0()) {
                    scheduler.c.a(persistedEvent, 1);
                }
                return null;
            }
        }
    }

    @Override
    public Object d(h_2 task) {
        switch (this.kind) {
            case 8: {
                i0_2 sessionController = (i0_2) this.target;
                Objects.requireNonNull(sessionController);
                // A successful task leads to deleting the report's session files and returning
                // true. A failed task has g() called and returns false.
                boolean successful = task.k();
                boolean succeeded = false;
                if (successful) {
                    x report = (x) task.h();
                    report.b();
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    z3.c_2 reportStore = sessionController.b;
                    // The session id filters the files in three of the store's directories, and
                    // the three lists are combined through z3.c_2.a.
                    String sessionId = report.b();
                    Objects.requireNonNull(reportStore);
                    z3.b_2 sessionFilter = new z3.b_2(sessionId);
                    List[] sessionFiles = new List[3];
                    sessionFiles[0] = z3.c_2.e(reportStore.c, sessionFilter);
                    List<File> pendingFiles = z3.c_2.e(reportStore.e, sessionFilter);
                    // The flag is set before any file is deleted, and File.delete reports failure
                    // by returning false without throwing, so one undeleted file still returns
                    // true.
                    succeeded = true;
                    sessionFiles[1] = pendingFiles;
                    sessionFiles[2] = z3.c_2.e(reportStore.d, sessionFilter);

                    for (File file : (ArrayList<File>) (ArrayList) z3.c_2.a(sessionFiles)) {
                        file.delete();
                    }
                } else {
                    task.g();
                }

                return succeeded;
            }
            default: {
                // Each call counts the latch down once. A thread waiting on it wakes when the
                // count reaches zero. Always returns null.
                CountDownLatch latch = (CountDownLatch) this.target;
                ExecutorService sharedExecutor = l0_2.a;
                latch.countDown();
                return null;
            }
        }
    }

    @Override
    public void e(m4.b_2 provider) {
        // Stores the value the provider supplies into the bridge's reference, replacing any value
        // set earlier.
        r3.b_2 bridge = (r3.b_2) this.target;
        Objects.requireNonNull(bridge);
        Log.isLoggable("FirebaseCrashlytics", 3);
        bridge.b.set((r3.a_2) provider.get());
    }

    @Override
    public h_2 f(Object input) {
        // The input is cast but not used. Each call wraps the same target through k_2.d.
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        h5.e_2 inputValue = (h5.e_2) input;
        int[] intervals = com.google.firebase.remoteconfig.internal.a_2.j;
        return k_2.d(response);
    }

    /**
     * This is an observer that updates the activity or view in target.
     */
    @Override
    public void onChanged(Object input) {
        switch (this.kind) {
            case 12: {
                // Null scan values are ignored, and every non-null one is passed to onScanned.
                BaseScannerActivity activity = (BaseScannerActivity) this.target;
                String scanned = (String) input;
                int defaultValue = BaseScannerActivity.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                if (scanned != null) {
                    activity.onScanned(scanned);
                }
                return;
            }
            case 13: {
                ArticleInfoActivity activity = (ArticleInfoActivity) this.target;
                Resource resource = (Resource) input;
                int defaultState = ArticleInfoActivity.DEFAULT_STATE2;
                Objects.requireNonNull(activity);
                // LOADING shows progress. Any other status hides it, and only a success with
                // non-null data reaches the list, while errors and null data show the resource's
                // message.
                if (resource.status == Resource.APIStatus.LOADING) {
                    activity.showProgress(false);
                } else {
                    activity.hideProgress();
                    if (resource.status == Resource.APIStatus.SUCCESS) {
                        Object data = resource.data;
                        if (data != null) {
                            ContainerDetail detail = (ContainerDetail) data;
                            // A detail with no items shows a message naming the activity's package
                            // label and leaves the list unchanged.
                            if (CollectionUtils.isEmpty(detail.getContainerItems())) {
                                activity.showMessage(activity.getString(R.string.no_article_error, activity.packageLabel));
                                return;
                            }
                            activity.binding.textOne.setVisibility(View.GONE);
                            ArrayList<ContainerItem> items = detail.getContainerItems();
                            // The adapter and layout manager are created the first time, or again
                            // if the list has lost its adapter. After that the items are replaced
                            // in full and the whole list is refreshed.
                            if (activity.articleViewModel == null || activity.binding.recyclerView.getAdapter() == null) {
                                activity.articleViewModel = new ToteArticleAdapter(activity);
                                LinearLayoutManagerSmoothScroll linearLayoutManagerSmoothScroll = new LinearLayoutManagerSmoothScroll(activity);
                                activity.binding.recyclerView.setLayoutManager(linearLayoutManagerSmoothScroll);
                                activity.binding.recyclerView.setAdapter(activity.articleViewModel);
                            }
                            ToteArticleAdapter adapter = activity.articleViewModel;
                            adapter.items = items;
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    activity.showMessage(resource.getMessage());
                }
                return;
            }
            case 14: {
                PendingOrderListActivity activity = (PendingOrderListActivity) this.target;
                ResourceDP resource = (ResourceDP) input;
                int defaultState = PendingOrderListActivity.DEFAULT_STATE;
                Objects.requireNonNull(activity);
                ResourceDP.DPStatus status = resource.status;
                // LOADING empties the list by setting the adapter count to 0. Only COMPLETED is
                // handled beyond that, and any other status leaves the screen as it is.
                if (status == ResourceDP.DPStatus.LOADING) {
                    PendingLabelAdapter adapter = activity.adapter;
                    adapter.count = 0;
                    adapter.notifyDataSetChanged();
                } else if (status == ResourceDP.DPStatus.COMPLETED) {
                    OrderInfoHolder orders = (OrderInfoHolder) resource.data;
                    activity.orderList = orders;
                    // A null or empty order list closes the activity. Otherwise the title shows
                    // the order count, e.g. 3 orders formats the string with 3, and the orders are
                    // passed to updateOrders.
                    if (orders != null && !CollectionUtils.isEmpty(orders.getOrderInformationList())) {
                        OrderInfoHolder current = activity.orderList;
                        if (current != null && !CollectionUtils.isEmpty(current.getOrderInformationList())) {
                            activity.binding.actionbarHeader.titleText.setText(activity.getString(R.string.partial_pending_order,
                                    Integer.valueOf(activity.orderList.getOrderInformationList().size())));
                            activity.updateOrders(activity.orderList);
                        }
                    } else {
                        activity.finish();
                    }
                }
                return;
            }
            case 15: {
                RFLContainerListActivity activity = (RFLContainerListActivity) this.target;
                Resource resource = (Resource) input;
                int defaultState = RFLContainerListActivity.DEFAULT_STATE;
                Objects.requireNonNull(activity);
                // Any status other than LOADING, errors included, disables the view model and
                // stores the data, which may be null, before the list or error is shown.
                if (resource.status != Resource.APIStatus.LOADING) {
                    LoadViewModel viewModel = activity.loadViewModel;
                    viewModel.enabled = false;
                    ConsignmentResponse labelDetail = viewModel.labelDetail = (ConsignmentResponse) resource.data;
                    viewModel.getLabelInfo().setResponse(labelDetail);
                    ConsignmentResponse response = (ConsignmentResponse) resource.data;
                    // The list is shown only when the response has packages. Otherwise the
                    // no-label error text is displayed.
                    if (response != null && !CollectionUtils.isEmpty(response.getPackages())) {
                        activity.binding.errorText.setVisibility(View.GONE);
                        activity.binding.recyclerList.setVisibility(View.VISIBLE);
                        activity.showContainers(response);
                    } else {
                        activity.showError(activity.getString(R.string.no_label_given_date_error_message));
                    }
                }
                return;
            }
            case 16: {
                RFLSummaryActivity activity = (RFLSummaryActivity) this.target;
                Resource resource = (Resource) input;
                int defaultState = RFLSummaryActivity.DEFAULT_STATE;
                Objects.requireNonNull(activity);
                // After progress is hidden, success with details and both collections fills the
                // list, and success without usable data shows the no-label text. ERROR shows the
                // resource message, and any other status does nothing further.
                if (resource.status == Resource.APIStatus.LOADING) {
                    activity.showProgress(false);
                } else {
                    activity.hideProgress();
                    Resource.APIStatus status = resource.status;
                    String message;
                    if (status == Resource.APIStatus.SUCCESS) {
                        LoadingSummary summary = (LoadingSummary) resource.data;
                        if (summary != null && !CollectionUtils.isEmpty(summary.getDetails())) {
                            activity.binding.txtContinue.setVisibility(View.GONE);
                            activity.binding.txtError.setVisibility(View.GONE);
                            activity.binding.dateFilter.setVisibility(View.VISIBLE);
                            activity.binding.recyclerView.setVisibility(View.VISIBLE);
                            ArrayList<ContainerSummary> containers = summary.getDetails();
                            HashMap<String, Integer> countMap = summary.getSummaryMap();
                            if (containers != null && countMap != null) {
                                // The adapter is created lazily, or again if the list lost it.
                                // Then counts, filter and items are replaced together before one
                                // full refresh.
                                if (activity.adapter == null || activity.binding.recyclerView.getAdapter() == null) {
                                    activity.adapter = new RflSummaryAdapter(activity);
                                    LinearLayoutManagerSmoothScroll linearLayoutManagerSmoothScroll = new LinearLayoutManagerSmoothScroll(activity);
                                    activity.binding.recyclerView.setLayoutManager(linearLayoutManagerSmoothScroll);
                                    activity.binding.recyclerView.setAdapter(activity.adapter);
                                }
                                RflSummaryAdapter adapter = activity.adapter;
                                adapter.counts = countMap;
                                adapter.filter = activity.loadViewModel.repository;
                                adapter.items = containers;
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            activity.showMessage(activity.getString(R.string.no_label_given_date_error_message));
                            return;
                        }
                        message = activity.getString(R.string.no_label_given_date_error_message);
                    } else {
                        if (status != Resource.APIStatus.ERROR) {
                            return;
                        }
                        message = resource.getMessage();
                    }
                    activity.showMessage(message);
                }
                return;
            }
            case 17: {
                SecondaryTripLabelL3Activity activity = (SecondaryTripLabelL3Activity) this.target;
                ResourceDP labelData = (ResourceDP) input;
                int defaultState = SecondaryTripLabelL3Activity.DEFAULT_STATE;
                Objects.requireNonNull(activity);
                // Every non-LOADING status enables the action button again, while only COMPLETED
                // updates the label data.
                if (labelData.status == ResourceDP.DPStatus.LOADING) {
                    activity.onLoadingStart();
                } else {
                    activity.binding.txtActionOne.setEnabled(true);
                    if (labelData.status == ResourceDP.DPStatus.COMPLETED) {
                        LabelNode node = (LabelNode) labelData.data;
                        // The node is stored and the checkmark updated even when it is null,
                        // before the child-label check decides what is shown.
                        activity.searchViewModel.label = node;
                        activity.updateCheckmark(node);
                        if (node != null && !CollectionUtils.isEmpty(node.getChildLabels())) {
                            activity.binding.recyclerView.setVisibility(View.VISIBLE);
                            activity.binding.txtError.setVisibility(View.GONE);
                            activity.showLabel(node);
                            // A non-empty error text posts a DelayedAction to the list's message
                            // queue, so it runs after the current update finishes.
                            if (!TextUtils.isEmpty(activity.searchViewModel.errorText)) {
                                activity.binding.recyclerView.post(new DelayedAction(activity, 8));
                            }
                        } else {
                            String toteNumber = activity.searchViewModel.text;
                            // Without child labels the message names the tote number, or uses the
                            // empty-tote variant when no number was entered.
                            activity.showMessage(TextUtils.isEmpty(toteNumber) ? activity.getString(R.string.no_bag_avail_msg_tote_empty)
                                    : activity.getString(R.string.no_bag_avail_msg, toteNumber));
                        }
                    }
                }
                return;
            }
            case 18: {
                SettingsActivity activity = (SettingsActivity) this.target;
                ResourceDP resource = (ResourceDP) input;
                int defaultState = SettingsActivity.DEFAULT_STATE;
                Objects.requireNonNull(activity);
                // Any status other than LOADING hides progress. The popup appears only when the
                // data is a Boolean true, and null or false shows nothing.
                if (resource.status == ResourceDP.DPStatus.LOADING) {
                    activity.showProgress(false);
                } else {
                    activity.hideProgress();
                    Object data = resource.data;
                    if (data != null && (Boolean) data) {
                        BottomPopupHelper.showBottomPopup(activity, activity.getString(R.string.sas_local_data_cleared), true, 2500L, null);
                    }
                }
                return;
            }
            case 19: {
                BaseCustomView view = (BaseCustomView) this.target;
                int defaultState = BaseCustomView.DEFAULT_STATE;
                // Passes every emitted value to the view unchanged, null included.
                view.onDataBound(input);
                return;
            }
            case 20: {
                ViewBag view = (ViewBag) this.target;
                ResourceDP resource = (ResourceDP) input;
                // Acts only when the view has a bag and the request's label id equals the bag's
                // id. LOADING clears the displayed data, COMPLETED refreshes, and other statuses
                // are ignored.
                if (view.bag != null) {
                    Object request = resource.req;
                    if (request != null && ((LabelStatusInfo) request).getLabelData() != null) {
                        LabelNode updated = ((LabelStatusInfo) resource.req).getLabelData();
                        if (view.bag.getLabelId().equals(updated.getLabelId())) {
                            ResourceDP.DPStatus status = resource.status;
                            if (status == ResourceDP.DPStatus.LOADING) {
                                view.setData(null);
                            } else if (status == ResourceDP.DPStatus.COMPLETED) {
                                // The bag is replaced only when the update is not its child. For
                                // bag "A", an update with id "A" and parent "P" replaces the bag,
                                // while one whose parent is also "A" keeps the old bag and only
                                // refreshes.
                                if (!view.bag.getLabelId().equals(updated.getParentLabelId())) {
                                    view.bag = updated;
                                }
                                view.updateViews();
                            }
                        }
                    }
                }
                return;
            }
            case 21: {
                ViewConsignment view = (ViewConsignment) this.target;
                ResourceDP resource = (ResourceDP) input;
                // Same rule as the bag view, keyed on package ids: a matching package id, LOADING
                // clears, and COMPLETED replaces the item unless the update's parent id equals its
                // own.
                if (view.item != null) {
                    Object request = resource.req;
                    if (request != null && ((PackageActionState) request).getUiPackageData() != null) {
                        UiPackage updated = ((PackageActionState) resource.req).getUiPackageData();
                        if (view.item.getPackageId().equals(updated.getPackageId())) {
                            ResourceDP.DPStatus status = resource.status;
                            if (status == ResourceDP.DPStatus.LOADING) {
                                view.setData(null);
                            } else if (status == ResourceDP.DPStatus.COMPLETED) {
                                if (!view.item.getPackageId().equals(updated.getParentPackageId())) {
                                    view.item = updated;
                                }
                                view.bindItemViews();
                            }
                        }
                    }
                }
                return;
            }
            case 22: {
                ViewConsignmentHUStatus view = (ViewConsignmentHUStatus) this.target;
                ConsignmentResponse response = (ConsignmentResponse) input;
                int defaultState = ViewConsignmentHUStatus.DEFAULT_STATE;
                Objects.requireNonNull(view);
                // A null response or empty static data hides the view. Otherwise the counts for
                // the key from the string resource fill four texts and the status icon.
                if (response != null && !CollectionUtils.isMapEmpty(response.getPackageStaticData())) {
                    view.setVisibility(View.VISIBLE);
                    try {
                        LabelCounts counts = response.getLabelCounts(view.getResources().getString(R.string.label_static_key_label_l2));
                        int total = counts.getTotalLabel();
                        int scanned = counts.getMarkedLabel();
                        int missing = counts.getMissingLabel();
                        int damaged = counts.getDamagedLabel();
                        int vehicleFull = counts.getVehicleLabel();
                        view.binding.txtReason.setText(view.getContext()
                                .getString(R.string.status_values, Integer.valueOf(scanned), Integer.valueOf(total)));
                        view.binding.txtError.setText(view.getContext().getString(R.string.satis_missing, Integer.valueOf(missing)));
                        view.binding.txtToteNumber.setText(view.getContext().getString(R.string.satis_damaged, Integer.valueOf(damaged)));
                        view.binding.txtHus.setText(view.getContext().getString(R.string.satis_vehicle_full, Integer.valueOf(vehicleFull)));
                        // Green when every label is scanned, including 0 of 0, gold when some are,
                        // e.g. 4 of 10, and white when none are.
                        if (total == scanned) {
                            view.binding.ivStatus.setImageResource(R.drawable.vec_right_mark_green);
                        } else if (scanned > 0) {
                            view.binding.ivStatus.setImageResource(R.drawable.vec_right_mark_gold);
                        } else {
                            view.binding.ivStatus.setImageResource(R.drawable.vec_right_mark_white);
                        }
                    } catch (Exception exc3) {
                        exc3.printStackTrace();
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
                return;
            }
            case 23: {
                ViewDeliveryZone view = (ViewDeliveryZone) this.target;
                ResourceDP resource = (ResourceDP) input;
                int defaultState = ViewDeliveryZone.DEFAULT_STATE;
                Objects.requireNonNull(view);
                // Only COMPLETED updates for a view that has an item are handled. A child of the
                // item refreshes without replacing it, the same label replaces it, and anything
                // else is ignored.
                if (resource.status == ResourceDP.DPStatus.COMPLETED && view.item != null) {
                    Object request = resource.req;
                    if (request != null && ((LabelStatusInfo) request).getLabelData() != null) {
                        LabelNode updated = ((LabelStatusInfo) resource.req).getLabelData();
                        // For item "A", an update with id "B" and parent "A" refreshes the zone
                        // with the item unchanged, while id "A" swaps in the update first.
                        if (!view.item.getLabelId().equals(updated.getParentLabelId())) {
                            if (!view.item.getLabelId().equals(updated.getLabelId())) {
                                return;
                            }
                            view.item = updated;
                        }
                        view.updateZoneViews();
                    }
                }
                return;
            }
            case 24: {
                ViewFCChild view = (ViewFCChild) this.target;
                ResourceDP resource = (ResourceDP) input;
                int defaultState = ViewFCChild.DEFAULT_STATE;
                Objects.requireNonNull(view);
                // Same parent-or-self rule as the delivery zone view, applied to package ids and
                // rebinding the item views.
                if (resource.status == ResourceDP.DPStatus.COMPLETED && view.item != null) {
                    Object request = resource.req;
                    if (request != null && ((PackageActionState) request).getUiPackageData() != null) {
                        UiPackage updated = ((PackageActionState) resource.req).getUiPackageData();
                        if (!view.item.getPackageId().equals(updated.getParentPackageId())) {
                            if (!view.item.getPackageId().equals(updated.getPackageId())) {
                                return;
                            }
                            view.item = updated;
                        }
                        view.bindItemViews();
                    }
                }
                return;
            }
            case 25: {
                ViewFCParent view = (ViewFCParent) this.target;
                ResourceDP resource = (ResourceDP) input;
                int defaultState = ViewFCParent.DEFAULT_STATE;
                Objects.requireNonNull(view);
                // Same parent-or-self rule on package ids as the child view, for the parent view.
                if (resource.status == ResourceDP.DPStatus.COMPLETED && view.item != null) {
                    Object request = resource.req;
                    if (request != null && ((PackageActionState) request).getUiPackageData() != null) {
                        UiPackage updated = ((PackageActionState) resource.req).getUiPackageData();
                        if (!view.item.getPackageId().equals(updated.getParentPackageId())) {
                            if (!view.item.getPackageId().equals(updated.getPackageId())) {
                                return;
                            }
                            view.item = updated;
                        }
                        view.bindItemViews();
                    }
                }
                return;
            }
            case 26: {
                ViewPendingConsignment view = (ViewPendingConsignment) this.target;
                ResourceDP resource = (ResourceDP) input;
                // Only an update for the same package id is applied, and it changes just the view
                // status before rebinding the whole item.
                if (view.item != null) {
                    Object request = resource.req;
                    if (request != null && ((PackageActionState) request).getUiPackageData() != null) {
                        UiPackage updated = ((PackageActionState) resource.req).getUiPackageData();
                        if (view.item.getPackageId().equals(updated.getPackageId())) {
                            ResourceDP.DPStatus status = resource.status;
                            // Any status other than LOADING and ERROR writes resource.data, as a
                            // String, into the item's view status and rebinds it.
                            if (status != ResourceDP.DPStatus.LOADING && status != ResourceDP.DPStatus.ERROR) {
                                view.item.setViewStatus((String) resource.data);
                                view.setData(view.item);
                            }
                        }
                    }
                }
                return;
            }
            case 27: {
                ViewReplan view = (ViewReplan) this.target;
                ResourceDP resource = (ResourceDP) input;
                int defaultState = ViewReplan.DEFAULT_STATE;
                Objects.requireNonNull(view);
                // Applies only COMPLETED maps that contain the item's shipment number. The item is
                // replaced by that entry, e.g. a map holding key "S1" updates the view showing
                // shipment "S1".
                if (resource.status == ResourceDP.DPStatus.COMPLETED && view.item != null && !CollectionUtils.isMapEmpty((Map) resource.data)
                        && ((HashMap) resource.data).containsKey(view.item.getShipmentNo())) {
                    view.item = (Shipment) ((HashMap) resource.data).get(view.item.getShipmentNo());
                    view.updateItemInfo();
                }
                return;
            }
            case 28: {
                ViewReplanTote view = (ViewReplanTote) this.target;
                ResourceDP resource = (ResourceDP) input;
                int defaultState = ViewReplanTote.DEFAULT_STATE;
                Objects.requireNonNull(view);
                try {
                    // The request must be the label id as a String. Only COMPLETED updates for the
                    // view's own tote refresh it, and cast or null failures are printed and
                    // ignored.
                    if (resource.status == ResourceDP.DPStatus.COMPLETED) {
                        ShipmentLabel tote = view.item;
                        if (tote != null && ((String) resource.req).equals(tote.getLabelId())) {
                            view.updateItemInfo();
                        }
                    }
                } catch (Exception exc4) {
                    exc4.printStackTrace();
                }
                return;
            }
            default: {
                ViewRollCage view = (ViewRollCage) this.target;
                ResourceDP resource = (ResourceDP) input;
                int defaultState = ViewRollCage.DEFAULT_STATE;
                Objects.requireNonNull(view);
                // Same parent-or-self rule on label ids as the delivery zone view, refreshing the
                // roll cage through updateViews.
                if (resource.status == ResourceDP.DPStatus.COMPLETED && view.item != null) {
                    Object request = resource.req;
                    if (request != null && ((LabelStatusInfo) request).getLabelData() != null) {
                        LabelNode updated = ((LabelStatusInfo) resource.req).getLabelData();
                        if (!view.item.getLabelId().equals(updated.getParentLabelId())) {
                            if (!view.item.getLabelId().equals(updated.getLabelId())) {
                                return;
                            }
                            view.item = updated;
                        }
                        view.updateViews();
                    }
                }
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler requires no throws
        // clause. The cast is erased at runtime, so the original exception object is thrown
        // unchanged, and the return type lets callers write "throw".
        throw (T) thrown;
    }
}
