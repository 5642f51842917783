// Stand-in for Firebase's inject Provider as Perf's module injects it (firebase-components, not
// served).
package app.component;

public interface ComponentProvider<T> {
}
