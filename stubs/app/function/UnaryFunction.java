// Stand-in for Kotlin's Function1 (kotlin-stdlib, not on the class path).
package app.function;

public interface UnaryFunction {
    Object apply(Object argument);
}
