// Stand-in for the injection Provider that Firebase and its Dagger factories use
// (javax.inject / com.google.firebase.inject, not served). Also named inject.Provider,
// provider.Provider and m4.Provider in the code.
package app.inject;

public interface Provider<T> {
    T get();
}
