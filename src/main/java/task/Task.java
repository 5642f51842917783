package task;

import app.util2.CollectionUtils;

/**
 * Base for named tasks held by a Scheduler; each has a fixed non-null name, used as its string
 * form, and an enabled flag.
 */
public abstract class Task {
	public final String name;
	public final boolean enabled;
	public Scheduler parent;
	public long lastRunTime;

	public Task(String name, boolean enabled) {
		CollectionUtils.requireParameterNonNull(name, "name");
		this.name = name;
		this.enabled = enabled;
		// Starts at -1; nothing in this class updates it.
		this.lastRunTime = -1;
	}

	public abstract long execute();

	@Override
    public String toString() {
		return this.name;
	}
	
}
