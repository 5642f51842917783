/*
 * Turns the consignment handed to the base DataProcessor into a Pause request from the package
 * repository, or null when none was given.
 */
package app.repository;

import com.vallelia.loader.model.network.DataProcessor;

import app.consignment3.ConsignmentResponse;

public class PausedStatusProcessor extends DataProcessor {

    public final PackageRepository packageRepository;

    public PausedStatusProcessor(PackageRepository repository, ConsignmentResponse response) {
        super(response);
        this.packageRepository = repository;
    }

    @Override
    public Object processResponse(Object rawData){
        ConsignmentResponse consignment = (ConsignmentResponse) rawData;
        return (consignment == null) ? null : packageRepository.createRequest(consignment, "Pause");
    }
}
