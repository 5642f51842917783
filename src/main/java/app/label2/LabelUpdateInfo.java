/*
 * Records label ids split into three levels plus a flag for a pending server sync. The maps are
 * created empty and handed out by reference, so callers fill them through the getters. The two
 * has-checks only test whether the sizes are above zero.
 */
package app.label2;

import java.util.HashMap;

public class LabelUpdateInfo {


    private boolean isServerSync = false;
    private HashMap<String, String> levelThreeLabels = new HashMap<>();
    private HashMap<String, String> levelOneLabels = new HashMap<>();
    private HashMap<String, String> levelTwoLabels = new HashMap<>();


    public boolean hasLevelThreeLabels() {
        return levelThreeLabels.size() > 0;
    }

    public boolean hasLevelOneOrTwoLabels() {
        return levelOneLabels.size() > 0 || levelTwoLabels.size() > 0;
    }

    public HashMap<String, String> getLevelOneLabels() {
        return levelOneLabels;
    }

    public HashMap<String, String> getLevelThreeLabels() {
        return levelThreeLabels;
    }

    public HashMap<String, String> getLevelTwoLabels() {
        return levelTwoLabels;
    }

    public boolean isServerSync() {
        return isServerSync;
    }

    public void setServerSync(boolean sync) {
        isServerSync = sync;
    }
}
