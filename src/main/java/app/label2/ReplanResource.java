/*
 * Holds scan entries and replanned shipment ids, with no accessors declared.
 */
package app.label2;

import java.util.List;

public class ReplanResource {

    private List<LabelScanEntry> labels;
    private List<String> replannedShipments;

}
