// Stand-in for Google Analytics measurement's flag (play-services-measurement, not served).
package measurement;

public interface ConfigFlag<T> {
    T value();
}
