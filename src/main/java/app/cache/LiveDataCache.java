package app.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.HashMap;

import app.dispatch.TaskDispatcher;

/**
 * Keeps one result LiveData per key. A non-null request is posted to that key's trigger, and the
 * source builds a fresh load for it; a null request only returns the key's LiveData, so callers
 * can observe or detach the same instance.
 */
public class LiveDataCache<V, K> {

    private final HashMap<String, MutableLiveData<K>> requests = new HashMap<>();
    private final HashMap<String, LiveData<V>> results = new HashMap<>();

    public LiveData<V> load(String key, K request, Source source) {
        MutableLiveData<K> trigger = requests.get(key);
        if (trigger == null) {
            trigger = new MutableLiveData<>();
            requests.put(key, trigger);
            results.put(key, Transformations.switchMap(trigger, new TaskDispatcher(source, 2)));
        }
        if (request != null) {
            trigger.setValue(request);
        }
        return results.get(key);
    }

    /**
     * Marks the mapper that TaskDispatcher turns into the load for a request.
     */
    public interface Source {
    }
}
