// Stand-in for Kotlin's UninitializedPropertyAccessException (kotlin-stdlib, not on the class
// path).
package errors;

public class LateinitException extends RuntimeException {
    public LateinitException(String message) {
        super(message);
    }
}
