/*
 * Holds a typed attribute whose string value reads as a double, falling back to 0.0 when it cannot
 * be parsed.
 */
package app.trip;

public class ActivityAttribute {
    private String type;
    private String value;
    private String uom;

    public String getType() {
        return type;
    }

    public Double getValueAsDouble() {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException nfe) {
            return 0.0;
        }
    }
}
