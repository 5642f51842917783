// Stand-in for a Google Analytics measurement flag-store interface (play-services-measurement,
// not served), minified: a() = read all.
package i2;

public interface p3_2 {
    Object a();
}
