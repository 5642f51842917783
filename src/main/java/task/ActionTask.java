/*
 * Adapts an Action into a Task; execute runs the action once and always returns -1.
 */
package task;

public final class ActionTask extends Task {
    public final app.functions.Action action;

    public ActionTask(app.functions.Action action, String name, boolean enabled, String name2, boolean enabled2) {
        super(name2, enabled2);
        this.action = action;
    }

    @Override
    public long execute() {
        this.action.run();
        return -1L;
    }
}
