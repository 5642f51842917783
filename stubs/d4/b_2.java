// Stand-in for Crashlytics' RemoveRepeatsStrategy (firebase-crashlytics, not served), minified.
package d4;

public class b_2 implements c_2 {
    public b_2(int maxRepetitions, int minRepetitions) {
    }
}
