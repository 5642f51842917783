// Stand-in for Crashlytics' MiddleOutFallbackStrategy (firebase-crashlytics, not served), minified.
package d4;

public class a_2 {
    public a_2(int maxFrames, c_2[] strategies) {
    }
}
