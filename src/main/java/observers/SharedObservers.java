package observers;

import androidx.lifecycle.Observer;

/**
 * Observers shared by every trip list screen. They hold no screen, so they only keep the client
 * label loads of the selected trip (MainViewModel news and ranks results) active while the screen
 * is shown; the loaded labels are stored by the repositories.
 */
public final class SharedObservers {

    public static final Observer<Object> NEWS_OBSERVER = result -> {
    };

    public static final Observer<Object> RANKS_OBSERVER = result -> {
    };

    private SharedObservers() {
    }
}
