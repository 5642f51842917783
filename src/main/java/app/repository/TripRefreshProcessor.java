/*
 * Ignores its input and returns the store's current label counts each time it processes a
 * response.
 */
package app.repository;

import com.vallelia.loader.model.network.DataProcessor;

public class TripRefreshProcessor extends DataProcessor {

    public final TripDataStore store;

    public TripRefreshProcessor(TripDataStore store, Void oldData) {
        super(oldData);
        this.store = store;
    }

    @Override
    public Object processResponse(Object newData) {
        return store.getLabelCounts();
    }

}
