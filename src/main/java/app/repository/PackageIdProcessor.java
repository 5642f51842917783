/*
 * Looks up a label in the given consignment's UI package tree. The search text is the raw string
 * handed to the base DataProcessor, while the stored packageId is only checked for emptiness. A
 * null consignment, a missing UI tree or an empty packageId gives null without searching.
 */
package app.repository;

import android.text.TextUtils;

import com.vallelia.loader.model.network.DataProcessor;

import app.consignment3.ConsignmentResponse;
import app.label.LabelHelper;

public class PackageIdProcessor extends DataProcessor {

    public final ConsignmentResponse response;
    public final String packageId;
    public final PackageRepository packageRepository;

    public PackageIdProcessor(PackageRepository packageRepository, String rawData, ConsignmentResponse response, String packageId) {
        super(rawData);
        this.packageRepository = packageRepository;
        this.response = response;
        this.packageId = packageId;
    }

    @Override
    public Object processResponse(Object rawData){
        String text = (String) rawData;
        Object found;
        if ((response == null) || (response.getUiPackages() == null) || TextUtils.isEmpty(packageId)) {
            found = null;
        } else {
            found = LabelHelper.findLabel(response.getUiPackages(), text);
        }
        return found;
    }
}
