package app.consignment2;

import app.cache.LiveDataCache;
import app.repository.LabelMapResource;
import app.repository.LabelRepository;
import app.repository.PackageLabelMapResource;
import app.repository.PackageRepository;
import app.repository.PackageTripLabelResource;
import app.repository.TripActionResource;
import app.repository.TripLabelResource;
import app.repository.TripRepository;
import app.trip.TripActionRequest;
import app.trip.TripActivity;
import function.Function;

/**
 * Turns one request value into a LiveData resource, with requestId deciding which resource is
 * built.
 */
public final class ResultMapper implements Function, LiveDataCache.Source {

    public ResultMapper(MainViewModel viewModel, int requestId) {
        this.requestId = requestId;
        the = viewModel;
    }

    public final MainViewModel the;
    public final int requestId;

    /**
     * state must have the type cast for the chosen id, or a ClassCastException is thrown. Each
     * call builds a new resource, so every new state starts a fresh load.
     */
    @Override
    public Object apply(Object state) {
        // Ids 0 and 4 build the same TripActionResource, 1 and 10 load the same trip, and 3 and 9
        // build the same PackageLabelMapResource.
        switch (requestId) {
            case 0: {
                TripActionRequest request = (TripActionRequest) state;
                TripRepository repository = TripRepository.getInstance();
                return new TripActionResource(repository, request).getAsLiveData();
            }
            case 1: {
                TripActivity trip = (TripActivity) state;
                return TripRepository.getInstance().loadTrip(trip);
            }
            case 2: {
                String loadTripId = (String) state;
                LabelRepository repository = LabelRepository.getInstance();
                return new LabelMapResource(repository, loadTripId).getAsLiveData();
            }
            case 3: {
                String loadTripId = (String) state;
                PackageRepository repository = PackageRepository.getInstance();
                return new PackageLabelMapResource(repository, loadTripId).getAsLiveData();
            }
            case 4: {
                TripActionRequest request = (TripActionRequest) state;
                TripRepository repository = TripRepository.getInstance();
                return new TripActionResource(repository, request).getAsLiveData();
            }
            case 7: {
                String loadTripId = (String) state;
                LabelRepository repository = LabelRepository.getInstance();
                return new TripLabelResource(repository, loadTripId).getAsLiveData();
            }
            case 8: {
                String loadTripId = (String) state;
                PackageRepository repository = PackageRepository.getInstance();
                return new PackageTripLabelResource(repository, loadTripId).getAsLiveData();
            }
            case 9: {
                String loadTripId = (String) state;
                PackageRepository repository = PackageRepository.getInstance();
                return new PackageLabelMapResource(repository, loadTripId).getAsLiveData();
            }
            case 10: {
                TripActivity trip = (TripActivity) state;
                return TripRepository.getInstance().loadTrip(trip);
            }
            // Any id without a case, including 5, 6 and 11, which MainViewModel uses, lands here
            // and casts state to a load trip id String.
            default: {
                String loadTripId = (String) state;
                LabelRepository repository = LabelRepository.getInstance();
                return new LabelMapResource(repository, loadTripId).getAsLiveData();
            }
        }
    }
}
