/*
 * Stands in for a bridge that is reached through a deferred provider. The write calls, log and
 * recordEvent, are handed to the provider as callback objects. The query calls, lookupSession,
 * hasSession and isReady, read the delegate reference. While that reference is empty they answer
 * with a no-op session or false.
 */
package app.crashlytics;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import p3.p_2;

import q1.i_2;

import app.crashlytics.c_2;

import app.diagnostics.c0_2;

public final class DeferredCrashlyticsBridge implements CrashlyticsBridge {

    /**
     * Shared fallback returned by lookupSession while no delegate is set, so that path never
     * yields null.
     */
    public static final c_2 noOpSession;

    static {
        noOpSession = new NoOpSession();
    }

    public final m4.a_2<CrashlyticsBridge> deferredProvider;

    /**
     * Starts empty, and each query method reads it atomically, so queries made before a delegate
     * is stored get the fallback answers.
     */
    public final AtomicReference<CrashlyticsBridge> delegate = new AtomicReference<>(null);

    public DeferredCrashlyticsBridge(m4.a_2<CrashlyticsBridge> deferredProvider) {
        this.deferredProvider = deferredProvider;
        i1.b_2 taskDispatcher = new i1.b_2(
                this,
                7);
        p_2 deferredProvider2 = (p_2) deferredProvider;
        // Registers, during construction, a callback built from this instance with the provider.
        deferredProvider2.a(taskDispatcher);
    }

    @Override
    public void log(String str) {
        m4.a_2<CrashlyticsBridge> deferredProvider2 = this.deferredProvider;
        v0.c_2 consumer2 = new v0.c_2(str);
        ((p_2) deferredProvider2).a(consumer2);
    }

    @Override
    public c_2 lookupSession(String str) {
        CrashlyticsBridge publishHandler = this.delegate.get();
        // Example: before any delegate is stored, lookupSession("a") returns noOpSession instead
        // of calling anything.
        return publishHandler == null ? noOpSession : publishHandler.lookupSession(str);
    }

    @Override
    public boolean hasSession(String str) {
        CrashlyticsBridge publishHandler = this.delegate.get();
        // The null check short-circuits, so with no delegate the result is false and no call is
        // made.
        return publishHandler != null && publishHandler.hasSession(str);
    }

    @Override
    public void recordEvent(String str, String str2, long j, c0_2 data) {
        Log.isLoggable("FirebaseCrashlytics", 2);
        m4.a_2<CrashlyticsBridge> deferredProvider2 = this.deferredProvider;
        i_2 consumer2 = new i_2(str, str2, j, data);
        ((p_2) deferredProvider2).a(consumer2);
    }

    @Override
    public boolean isReady() {
        CrashlyticsBridge publishHandler = this.delegate.get();
        return publishHandler != null && publishHandler.isReady();
    }


    public static final class NoOpSession implements c_2 {

        NoOpSession() {
        }

    }

}
