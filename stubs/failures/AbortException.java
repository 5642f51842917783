// Stand-in for Kotlin's KotlinNothingValueException (kotlin-stdlib, not on the class path).
package failures;

public class AbortException extends RuntimeException {
}
