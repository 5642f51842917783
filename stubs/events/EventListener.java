// Stand-in for Firebase Components' EventHandler (firebase-components, not served). Also named
// logging.EventListener in the code.
package events;

public interface EventListener {
    void onEvent(Event event);
}
