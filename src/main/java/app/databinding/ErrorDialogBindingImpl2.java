/*
 * Builds the error dialog binding from an inflated root. mapBindings collects the views into an
 * eight-slot array using the id table, and the private constructor hands them to
 * ErrorDialogBinding2 and registers itself on the root. invalidateAll then marks the binding dirty
 * and requests a rebind. mDirtyFlags is the only state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

public class ErrorDialogBindingImpl2 extends ErrorDialogBinding2  {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root,
     * which the constructor casts to ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewErrorLabel, 1);
        sViewsWithIds.put(R.id.viewDescScroll, 2);
        sViewsWithIds.put(R.id.textViewDesc, 3);
        sViewsWithIds.put(R.id.buttonOk, 4);
        sViewsWithIds.put(R.id.ok_cancel_lyt, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
    }

    public ErrorDialogBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ErrorDialogBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ErrorDialogBinding2's parameter order, not slot order: slot 6
        // (btn_cancel) goes first and becomes btnSecondary, and slot 4 (buttonOk) becomes the
        // btnOk field.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ScrollView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
