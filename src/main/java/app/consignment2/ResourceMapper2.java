/*
 * Maps a trip or container request to a LiveData source from a repository singleton. The kind
 * given at construction picks both the request type and the loader.
 */
package app.consignment2;

import app.consignment3.ContainerRequest;
import app.consignment3.TripContainerRequest;
import androidx.arch.core.util.Function;
import app.repository.ConsignmentRepository;
import app.repository.ContainerSummaryProcessor;
import app.repository.PagedContainerLoader;
import app.repository.TripRepository;

public final class ResourceMapper2 implements Function {
    public final LoadViewModel owner;
    public final int kind;

    // Builds the source LiveData selected by kind; a null request yields no source.
    @Override
    public final Object apply(Object input) {
        // An input of the wrong type for the kind fails with a ClassCastException.
        switch (kind) {
            case 0: {
                TripContainerRequest tripContainerRequest = (TripContainerRequest) input;

                var tripRepository = TripRepository.getInstance();

                // The request is passed twice, and its getRequestKey() value serves as the key
                // argument.
                return tripContainerRequest != null ? new ContainerSummaryProcessor(
                        tripRepository, tripContainerRequest.getRequestKey(), tripContainerRequest, tripContainerRequest).getAsLiveData() : null;

            }
            // Every kind other than 0 takes this branch, and the loader gets the request's
            // toString() as its key argument.
            default: {
                ContainerRequest containerRequest = (ContainerRequest) input;

                var tripRepository1 = ConsignmentRepository.getInstance();

                return containerRequest != null ? new PagedContainerLoader(tripRepository1, containerRequest.toString(), containerRequest, containerRequest).getAsLiveData() : null;

            }
        }
    }

    public ResourceMapper2(LoadViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
