// Stand-in for Firebase Components' ComponentContainer (firebase-components, not served).
package components;

public interface ComponentLookup {
}
