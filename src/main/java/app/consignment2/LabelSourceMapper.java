/*
 * Maps an input value to a LiveData source taken from a label or trip repository singleton. The
 * kind given at construction chooses both the expected input type and the fetcher.
 */
package app.consignment2;

import androidx.arch.core.util.Function;
import app.repository.ForwardTripListFetcher;
import app.repository.LabelListProcessor;
import app.repository.LabelRepository;
import app.repository.LabelStatusProcessor;
import app.repository.TripRepository;
import app.trip.TripActivityPage;
import app.trip.TripListRequest;
import app.util2.CollectionUtils;

public final class LabelSourceMapper implements Function {
    public final ItemViewModel owner;
    public final int kind;

    // Builds the source LiveData selected by kind.
    @Override
    public final Object apply(Object obj) {

        // kind 0 expects a TripActivityPage and kind 1 a String, while any other kind expects a
        // TripListRequest; an input of another type fails with a ClassCastException.
        switch(kind) {
            case 0:
                TripActivityPage b = (TripActivityPage) obj;
                var labelRepository = LabelRepository.getInstance();
                return new LabelListProcessor(labelRepository, b).getAsLiveData();
            case 1:
                String str = (String) obj;
                labelRepository = LabelRepository.getInstance();
                return new LabelStatusProcessor(labelRepository, str).getAsLiveData();
            default:
                TripListRequest tripListRequest = (TripListRequest) obj;
                var tripRepository = TripRepository.getInstance();
                // Returns null instead of a fetcher when the request is null or its status list is
                // empty, so a request carrying no statuses yields null.
                return tripListRequest != null && !CollectionUtils.isEmpty(tripListRequest.getStatus()) ? new ForwardTripListFetcher(tripRepository, tripListRequest).getAsLiveData() : null;
        }
    }

    public LabelSourceMapper(ItemViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
