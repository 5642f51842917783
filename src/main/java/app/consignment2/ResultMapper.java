/*
 * Maps a state value to a LiveData according to requestId, for MainViewModel. Trip actions (ids 0
 * and 4) and trip loads (ids 1 and 10) go through TripRepository. Every other id treats the state
 * as a load trip id and builds a processor on LabelRepository or PackageRepository. The class also
 * implements LiveDataCache.Source, so the same object serves as a switchMap function and as a
 * cache source.
 */
package app.consignment2;

import app.cache.LiveDataCache;
import app.repository.ClientDataProcessor;
import app.repository.LabelRepository;
import app.repository.LabelMapProcessor;
import app.repository.PackageRepository;
import app.repository.ClientLabelMapProcessor;
import app.repository.CheckInOutProcessor;
import app.repository.RemoveStoredDataProcessor;
import app.repository.TripRepository;
import app.trip.TripActionRequest;
import app.trip.TripActivity;
import androidx.arch.core.util.Function;

public final class ResultMapper implements Function, LiveDataCache.Source {

    public ResultMapper(MainViewModel viewModel, int requestId) {
        this.requestId = requestId;
        the = viewModel;
    }

    public final MainViewModel the;
    public final int requestId;

    @Override
    public Object apply(Object state) {
        // Ids 0 and 4 build the same CheckInOutProcessor, 1 and 10 load the same trip, and 3 and 9
        // build the same LabelMapProcessor.
        switch (requestId) {
            case 0: {
                TripActionRequest request = (TripActionRequest) state;
                TripRepository repository = TripRepository.getInstance();
                return new CheckInOutProcessor(repository, request).getAsLiveData();
            }
            case 1: {
                TripActivity trip = (TripActivity) state;
                // Returns TripRepository's own LiveData directly, with no processor around it.
                return TripRepository.getInstance().getTripDetails(trip);
            }
            case 2: {
                String loadTripId = (String) state;
                LabelRepository repository = LabelRepository.getInstance();
                return new ClientDataProcessor(repository, loadTripId).getAsLiveData();
            }
            case 3: {
                String loadTripId = (String) state;
                PackageRepository repository = PackageRepository.getInstance();
                return new LabelMapProcessor(repository, loadTripId).getAsLiveData();
            }
            case 4: {
                TripActionRequest request = (TripActionRequest) state;
                TripRepository repository = TripRepository.getInstance();
                return new CheckInOutProcessor(repository, request).getAsLiveData();
            }
            case 7: {
                String loadTripId = (String) state;
                LabelRepository repository = LabelRepository.getInstance();
                // Id 7 is what getNewsResults uses, so each forward trip selected by selectTrip
                // arrives here.
                return new RemoveStoredDataProcessor(repository, loadTripId).getAsLiveData();
            }
            case 8: {
                String loadTripId = (String) state;
                PackageRepository repository = PackageRepository.getInstance();
                return new ClientLabelMapProcessor(repository, loadTripId).getAsLiveData();
            }
            case 9: {
                String loadTripId = (String) state;
                PackageRepository repository = PackageRepository.getInstance();
                return new LabelMapProcessor(repository, loadTripId).getAsLiveData();
            }
            case 10: {
                TripActivity trip = (TripActivity) state;
                return TripRepository.getInstance().getTripDetails(trip);
            }
            // Ids 5, 6, 11 and any other unlisted id land here. The state must be a String or
            // null, because anything else throws ClassCastException at the cast.
            default: {
                String loadTripId = (String) state;
                LabelRepository repository = LabelRepository.getInstance();
                return new ClientDataProcessor(repository, loadTripId).getAsLiveData();
            }
        }
    }
}
