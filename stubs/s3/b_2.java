// Stand-in for Crashlytics' BreadcrumbSource (firebase-crashlytics, not served), minified.
package s3;

public interface b_2 {
    void b(t3.a_2 handler);
}
