// Stand-in for OkHttp 4's internal TaskQueue (not served; OkHttp 3.14 has none): the queue a Task
// belongs to.
package task;

public class Scheduler {
}
