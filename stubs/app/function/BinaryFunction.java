// Stand-in for Kotlin's Function2 (kotlin-stdlib, not on the class path).
package app.function;

public interface BinaryFunction {
    Object apply(Object first, Object second);
}
