/*
 * Maps one input value to a LiveData according to requestId. Each id casts the argument to its own
 * type, fetches a repository singleton and returns a processor's getAsLiveData(). Some ids also
 * read state at call time: the view model's selected consignment (ids 4, 5, 9) or TripRepository's
 * selected trip (ids 3, 10), so that state must be set before the input arrives. Ids 6, 7, 13 and
 * 17 return null for a null argument. Ids 9 and default ignore the argument. The other ids use it
 * directly, so a null argument reaches the processor and an argument of the wrong type throws
 * ClassCastException at the cast.
 */
package app.consignment2;

import androidx.lifecycle.LiveData;

import app.consignment3.ConsignmentResponse;
import app.consignment3.ContainerInfo;
import app.consignment3.ContainerRequest;
import app.consignment3.PackageActionRequest;
import app.consignment3.PackageActionState;
import app.consignment3.PackageSelection;
import app.consignment3.ScanPayload;
import app.consignment3.TripContainerRequest;
import app.repository.ConsignmentListFetcher;
import app.repository.ConsignmentRepository;
import app.repository.ConsignmentUpdater;
import app.repository.ArticleListLoader;
import app.repository.ContainerListLoader;
import app.repository.ChangeResponseProcessor;
import app.repository.PackageIdProcessor;
import app.repository.PackageRepository;
import app.repository.ContainerSummaryProcessor2;
import app.repository.PausedStatusProcessor;
import app.repository.ConsignmentLocalProcessor;
import app.repository.RemoveConsignmentProcessor;
import app.repository.AddConsignmentProcessor;
import app.repository.AssignTripProcessor;
import app.repository.ContainerSummaryProcessor;
import app.repository.TripDataStore;
import app.repository.LabelResponseProcessor;
import app.repository.UnloadStatusProcessor;
import app.repository.TripRefreshProcessor;
import app.repository.TripRepository;
import app.repository.TripDetailProcessor;
import app.trip.TripActionRequest2;
import app.trip.TripActivity;
import androidx.arch.core.util.Function;

public final class ResourceMapper implements Function {

    public ResourceMapper(ConsignmentViewModel viewModel, int requestId) {
        this.requestId = requestId;
        this.viewModel = viewModel;
    }

    public final ConsignmentViewModel viewModel;
    public final int requestId;

    @Override
    public final Object apply(Object requestArg) {
        // Never assigned, so each null-guarded case returns null.
        LiveData resultSource = null;
        switch (requestId) {
            case 0: {
                PackageActionState state = (PackageActionState) requestArg;
                PackageRepository repository = PackageRepository.getInstance();
                // The same state object fills two of the processor's constructor slots.
                return new ChangeResponseProcessor(repository, state, state).getAsLiveData();
            }
            case 1: {
                TripActivity trip = (TripActivity) requestArg;
                TripDataStore store = TripDataStore.getInstance();
                return new TripDetailProcessor(store, trip).getAsLiveData();
            }
            case 2: {
                TripActivity trip = (TripActivity) requestArg;
                TripDataStore store = TripDataStore.getInstance();
                return new LabelResponseProcessor(store, trip).getAsLiveData();
            }
            case 3: {
                PackageActionRequest request = (PackageActionRequest) requestArg;
                ConsignmentRepository repository = ConsignmentRepository.getInstance();
                // The trip comes from TripRepository at the moment apply runs, not from the
                // request. Case 10 does exactly the same.
                TripActivity trip = TripRepository.getInstance().getSelectedTrip();
                return new ConsignmentUpdater(repository, trip, request).getAsLiveData();
            }
            case 4: {
                String key = (String) requestArg;
                PackageRepository repository = PackageRepository.getInstance();
                // Cases 4 and 5 are identical: the string goes in twice, together with the
                // consignment the view model has selected when apply runs.
                ConsignmentResponse details = viewModel.getSelectedConsignment();
                return new PackageIdProcessor(repository, key, details, key).getAsLiveData();
            }
            case 5: {
                String key = (String) requestArg;
                PackageRepository repository = PackageRepository.getInstance();
                ConsignmentResponse details = viewModel.getSelectedConsignment();
                return new PackageIdProcessor(repository, key, details, key).getAsLiveData();
            }
            case 6: {
                TripContainerRequest request = (TripContainerRequest) requestArg;
                TripRepository repository = TripRepository.getInstance();
                // A null request yields null. Otherwise the key comes from request.getKey(), and
                // the request fills two further slots.
                return request != null
                        ? new ContainerSummaryProcessor(repository, request.getKey(), request, request).getAsLiveData()
                        : resultSource;
            }
            case 7: {
                ContainerRequest request = (ContainerRequest) requestArg;
                ConsignmentRepository repository = ConsignmentRepository.getInstance();
                // Unlike cases 6 and 17, the key here is whatever ContainerRequest.toString()
                // returns, so changing that method changes the key.
                return request != null
                        ? new ContainerListLoader(repository, request.toString(), request, request).getAsLiveData()
                        : resultSource;
            }
            case 8: {
                TripActionRequest2 request = (TripActionRequest2) requestArg;
                TripRepository repository = TripRepository.getInstance();
                return new AssignTripProcessor(repository, request).getAsLiveData();
            }
            case 9: {
                // The argument is not read. Only the view model's selected consignment decides
                // what is loaded.
                PackageRepository repository = PackageRepository.getInstance();
                ConsignmentResponse details = viewModel.getSelectedConsignment();
                return new PausedStatusProcessor(repository, details).getAsLiveData();
            }
            case 10: {
                PackageActionRequest request = (PackageActionRequest) requestArg;
                ConsignmentRepository repository = ConsignmentRepository.getInstance();
                TripActivity trip = TripRepository.getInstance().getSelectedTrip();
                return new ConsignmentUpdater(repository, trip, request).getAsLiveData();
            }
            case 11: {
                TripActivity trip = (TripActivity) requestArg;
                ConsignmentRepository repository = ConsignmentRepository.getInstance();
                return new ConsignmentListFetcher(repository, trip).getAsLiveData();
            }
            case 12: {
                String key = (String) requestArg;
                TripDataStore store = TripDataStore.getInstance();
                return new UnloadStatusProcessor(store, key).getAsLiveData();
            }
            case 13: {
                PackageSelection selection = (PackageSelection) requestArg;
                ConsignmentRepository repository = ConsignmentRepository.getInstance();
                // A null selection yields null instead of reaching RemoveConsignmentProcessor.
                return selection != null
                        ? new RemoveConsignmentProcessor(repository, selection).getAsLiveData()
                        : resultSource;
            }
            case 14: {
                TripActivity trip = (TripActivity) requestArg;
                PackageRepository repository = PackageRepository.getInstance();
                return new ConsignmentLocalProcessor(repository, trip).getAsLiveData();
            }
            case 15: {
                ScanPayload payload = (ScanPayload) requestArg;
                ConsignmentRepository repository = ConsignmentRepository.getInstance();
                // No null guard here: a null payload throws NullPointerException at getKey().
                return new AddConsignmentProcessor(repository, payload.getKey(), payload, payload).getAsLiveData();
            }
            case 16: {
                Boolean flag = (Boolean) requestArg;
                PackageRepository repository = PackageRepository.getInstance();
                // The Boolean is passed boxed, so a null flag reaches the processor unchanged.
                return new ContainerSummaryProcessor2(repository, flag).getAsLiveData();
            }
            case 17: {
                ContainerInfo info = (ContainerInfo) requestArg;
                ConsignmentRepository repository = ConsignmentRepository.getInstance();
                // A null ContainerInfo yields null. Otherwise its key and the info object itself,
                // passed twice, go to ArticleListLoader.
                return info != null
                        ? new ArticleListLoader(repository, info.getKey(), info, info).getAsLiveData()
                        : resultSource;
            }
            // Every id not listed above, including negatives and values over 17, ignores the
            // argument and refreshes from TripDataStore with a null argument.
            default: {
                TripDataStore store = TripDataStore.getInstance();
                return new TripRefreshProcessor(store, null).getAsLiveData();
            }
        }
    }
}
