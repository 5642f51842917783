/*
 * Line item of a container whose description and quantity getters substitute defaults for missing
 * values.
 */
package app.consignment3;

import android.text.TextUtils;

public class ContainerItem {

    private String id;
    private String orderNo;
    private String itemId;
    private String description;
    private String quantity;
    private String lineNo;
    private String relatedOrderNo;
    private String unitPrice;
    private String itemType;

    public String getDescription() {
        // A null or empty description shows as "-", and a missing quantity reads as "0".
        return TextUtils.isEmpty(this.description) ? "-" : this.description;
    }

    public String getQuantity() {
        return TextUtils.isEmpty(this.quantity) ? "0" : this.quantity;
    }
}
