/*
 * Concrete binding for the error dialog layout. A static table assigns six view IDs to slots 1 to
 * 6, and mapBindings fills a seven-element array with the RelativeLayout root in slot 0. The
 * private constructor passes those slots to ErrorDialogBinding in its parameter order. The root is
 * then tagged with this binding and marked dirty. No values are bound; executeBindings only clears
 * the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

public class ErrorDialogBindingImpl extends ErrorDialogBinding {

    /**
     * Slots 1 to 6 plus the RelativeLayout in slot 0 give the count of 7 passed to mapBindings.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Each slot here must match its cast in the private constructor: slot 3 is cast to Button,
        // slot 4 to LinearLayout, and slots 1 and 2 to TextView.
        sparseIntArray.put(R.id.txt_error_header, 1);
        sparseIntArray.put(R.id.txt_error_desc, 2);
        sparseIntArray.put(R.id.buttonOk, 3);
        sparseIntArray.put(R.id.ok_cancel_lyt, 4);
        sparseIntArray.put(R.id.btn_cancel, 5);
        sparseIntArray.put(R.id.btn_ok, 6);
    }

    /**
     * Starts at -1 with all bits set, until invalidateAll() narrows it to bit 0.
     */
    public long dirtyFlags = -1;

    public ErrorDialogBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Delegating to the private constructor lets the mapped array be built once and then
        // indexed for every view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, VIEW_IDS));
    }

    private ErrorDialogBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 5 (btn_cancel) becomes btnSecondary, slot 6 (btn_ok) btnPrimary and slot 3
        // (buttonOk) btnOk.
        super(dataBindingComponent, view, 0, (Button) bindings[5],
                (Button) bindings[6],
                (Button) bindings[3],
                (LinearLayout) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Called last, so the dirty flag and the rebind request come only after every field has
        // been assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Synchronized on this, like the other two flag methods, so a change made on one thread is
        // seen by the others.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x01L;
        }
        requestRebind();
    }

    /**
     * @return true if the binding has pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


}
