// Stand-in for Firebase Components' Event (firebase-components, not served).
package events;

public class Event {
}
