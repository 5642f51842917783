/*
 * Binds a list screen: the root at slot 0, an included actionbar_header binding at slot 1, and a
 * RecyclerView, error text and action text at slots 2 to 4. Construction links the header back to
 * this binding, stores the binding on the root and invalidates both. invalidateAll flags this
 * binding and the header before requesting a rebind. hasPendingBindings checks this binding and
 * then the header. executeBindings clears this binding's flags and then runs the header's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;

public class ListBinding extends ListBindingBase {

    public long dirtyFlags = -1;

    /**
     * Five entries, the same count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 0 includes actionbar_header into slot 1, which is why VIEWS_WITH_IDS begins at 2.
        INCLUDES.setIncludes(0
                , new String[]{"actionbar_header"}
                , new int[]{1}
                , new int[]{R.layout.actionbar_header});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rv_list, 2);
        VIEWS_WITH_IDS.put(R.id.txt_error, 3);
        VIEWS_WITH_IDS.put(R.id.txt_action, 4);
    }

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (txt_action) comes before slot 3 (txt_error) because the base takes the action
        // text before the error text.
        super(bindingComponent, root, 1
                , (ImageCardBinding) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Link the included header binding back to this binding.
        if (this.actionBarHeader != null) {
            // The header's rebind requests then go through this binding.
            this.actionBarHeader.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0])
                .setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1. hasPendingBindings treats any nonzero value as pending.
            dirtyFlags = 2;
        }
        actionBarHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding has nothing pending itself.
        if (actionBarHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        actionBarHeader.executeBindingsInternal();
    }
}
