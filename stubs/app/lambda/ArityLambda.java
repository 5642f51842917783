// Stand-in for Kotlin's jvm.internal.Lambda (kotlin-stdlib, not on the class path).
package app.lambda;

public abstract class ArityLambda {
    public final int arity;

    public ArityLambda(int arity) {
        this.arity = arity;
    }
}
