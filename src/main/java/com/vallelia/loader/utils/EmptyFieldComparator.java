package com.vallelia.loader.utils;

import android.text.TextUtils;

import java.util.Comparator;

import app.label2.LabelNode;

/**
 * Comparator to move label having empty field to bottom of the list
 */
public class EmptyFieldComparator implements Comparator {

    /**
     * Mode 0 tests the delivery zone. Any other mode value tests the location id.
     */
    private static final int COMPARE_ZONE = 0;

    public final int mode;

    /**
     * Sets the comparator mode
     *
     * @param compareMode The mode of comparison to be performed
     */
    public EmptyFieldComparator(int compareMode) {
        this.mode = compareMode;
    }

    /**
     * Compares two labels by whether the field selected by the mode is empty.
     */
    @Override
    public int compare(Object o1, Object o2) {
        // Throws ClassCastException for elements that are not LabelNode.
        return compareEmptyFields((LabelNode) o1, (LabelNode) o2);
    }

    public int compareEmptyFields(LabelNode node1, LabelNode node2) {
        // Nonzero only when exactly one field is empty, and the empty one sorts after. Nulls and
        // equal emptiness compare as 0, so a stable sort keeps their order.
        if (node1 != null && node2 != null &&
                (isEmpty(node1) || isEmpty(node2)) && (!isEmpty(node1) || !isEmpty(node2))) {
            return isEmpty(node1) ? 1 : -1;
        } else {
            return 0;
        }
    }

    private boolean isEmpty(LabelNode labelNode) {
        switch (mode) {
            case COMPARE_ZONE:
                return TextUtils.isEmpty(labelNode.getDeliveryZone());
            default:
                return TextUtils.isEmpty(labelNode.getLocationId());
        }
    }

}
