// Stand-in for Firebase Components' ComponentFactory (firebase-components, not served).
package components;

public interface ComponentCreator {
    Object create(ComponentLookup lookup);
}
