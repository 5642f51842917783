// Stand-in for Play Services' Continuation (play-services-tasks, not served), minified.
package n2;

public interface a_2 {
    Object d(h_2 task);
}
