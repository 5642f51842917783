// Stand-in for Crashlytics' CrashlyticsUncaughtExceptionHandler (firebase-crashlytics, not
// served), minified.
package u3;

public class y_2 implements Thread.UncaughtExceptionHandler {
    public y_2(j_2 listener, b4.b_2 settings, Thread.UncaughtExceptionHandler defaultHandler, r3.a_2 nativeComponent) {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
    }
}
