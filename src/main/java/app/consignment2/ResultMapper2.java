/*
 * Maps each request posted by a PendingConsignmentViewModel to a new LiveData from a processor
 * over the package repository, for use as a switchMap function. The mode set at construction picks
 * which processor is used and how the input is cast.
 */
package app.consignment2;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.consignment3.PackageActionState;
import app.consignment3.ScanPayload;

import app.repository.ThresholdWarningProcessor;
import app.repository.PackageRepository;
import app.repository.TripLabelProcessor;

public final class ResultMapper2 implements Function {
    public final int mode;
    public final PendingConsignmentViewModel owner;

    public ResultMapper2(PendingConsignmentViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        LiveData returnVal;
        // Mode 0 expects a PackageActionState, and any other mode treats the input as a
        // ScanPayload. A value of the wrong type fails with ClassCastException. Each call creates
        // a new processor.
        switch (mode) {
            case 0:
                PackageActionState requestData = (PackageActionState) input;
                returnVal = new ThresholdWarningProcessor(PackageRepository.getInstance(), requestData)
                        .getAsLiveData();
                break;
            default:
                ScanPayload scanData = (ScanPayload) input;
                returnVal = new TripLabelProcessor(PackageRepository.getInstance(), scanData)
                        .getAsLiveData();
                break;
        }
        return returnVal;
    }
}
