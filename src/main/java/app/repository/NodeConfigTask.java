/*
 * A Runnable that runs one of NodeRepository's blocking configuration fetches: task type 0 fetches
 * the feature config, and any other value fetches the node configurations.
 */
package app.repository;

public final class NodeConfigTask implements Runnable {

    public final int taskType;
    public final NodeRepository repository;

    public NodeConfigTask(NodeRepository repository, int taskType) {
        this.taskType = taskType;
        this.repository = repository;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                NodeRepository.fetchNodeFeatureConfig2(repository);
                break;
            default:
                // Every non-zero task type lands here, including unexpected values.
                NodeRepository.fetchNodeConfigurations(repository);
                break;
        }
    }
}
