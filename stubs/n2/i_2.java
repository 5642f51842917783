// Stand-in for Play Services' TaskCompletionSource (play-services-tasks, not served), minified:
// a = task, b = trySetResult.
package n2;

public class i_2<T> {
    public t_2 a;

    public void b(Object result) {
    }
}
