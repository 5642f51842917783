// Stand-in for Google Analytics measurement's flag value supplier (play-services-measurement, not
// served).
package measurement;

public interface ValueSupplier {
    Object get();
}
