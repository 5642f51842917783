// Stand-in for Crashlytics' BreadcrumbHandler (firebase-crashlytics, not served), minified.
package t3;

public interface a_2 {
    void a(String breadcrumb);
}
