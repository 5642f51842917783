// Stand-in for Kotlin's Function0 (kotlin-stdlib, not on the class path).
package app.functions;

public interface Action {
    void run();
}
