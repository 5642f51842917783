// Stand-in for Crashlytics' CrashlyticsCore startup runnable (firebase-crashlytics, not served),
// minified.
package u3;

public class t_2 implements Runnable {
    public t_2(u_2 core, b4.b_2 settings) {
    }

    @Override
    public void run() {
    }
}
