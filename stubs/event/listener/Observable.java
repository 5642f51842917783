// Stand-in for the observer hub library that event.listener was copied from (unidentified, not
// served): the observer and subject markers it names.
package event.listener;

public interface Observable {
    interface Observer {
    }

    interface Subject<T> {
    }
}
