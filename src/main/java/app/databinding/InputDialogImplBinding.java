/*
 * Concrete binding for the input dialog layout. mapBindings fills five slots, and the private
 * constructor casts slots 1 to 4 into the base fields and clears the tag on the ConstraintLayout
 * root. dirtyFlags, guarded by synchronized(this), records a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class InputDialogImplBinding extends InputDialogBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public InputDialogImplBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private InputDialogImplBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        // Slot 4 (btn_ok) is passed first because the base constructor takes the button before the
        // image, the input and the title.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.EditText) bindings[3], (android.widget.TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This resets dirtyFlags from the initializer's -1 to 1 and schedules a rebind.
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.text_title, 1);
        VIEW_IDS.put(R.id.img_close, 2);
        VIEW_IDS.put(R.id.input_box, 3);
        VIEW_IDS.put(R.id.btn_ok, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to bind, so clearing the flag is all this method does.
            this.dirtyFlags = 0;
        }
    }
}
