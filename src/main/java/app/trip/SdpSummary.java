/*
 * Holds counts for one sdpId as strings. Each getter parses its count to an int and returns 0 when
 * the text is null or not an integer.
 */
package app.trip;

public class SdpSummary {
    private String sdpId;
    private String huCount;
    private String readyForLoading;

    public int getHuCount() {
        try {
            return Integer.parseInt(huCount);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getReadyForLoadingCount() {
        try {
            return Integer.parseInt(readyForLoading);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getSdpId() {
        return sdpId;
    }
}
