// Stand-in for Play Services' SuccessContinuation (play-services-tasks, not served), minified.
package n2;

public interface g_2 {
    h_2 f(Object input);
}
