// Stand-in for Firebase's inject Provider as the Crashlytics code names it (firebase-components,
// not served), minified.
package m4;

public interface b_2 {
    Object get();
}
