/*
 * Binds a layout of nine views with IDs plus its root. The constructor resolves all ten once
 * through mapBindings, hands them to BottomActionBindingBase, stores this binding on the root and
 * marks everything dirty. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags
 * under the object lock. invalidateAll sets it to 1 and requests a rebind, hasPendingBindings
 * reports any nonzero value, and executeBindings clears it to 0 without setting any view value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;

public class BottomActionBinding extends BottomActionBindingBase {

    /**
     * The field initializer runs after the super constructor returns, so the value is -1 only
     * until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is absent because the
     * constructor uses it for the root RelativeLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.txt_header, 1);
        VIEWS_WITH_IDS.put(R.id.txt_desc, 2);
        VIEWS_WITH_IDS.put(R.id.txt_total_pending, 3);
        VIEWS_WITH_IDS.put(R.id.view_list_header, 4);
        VIEWS_WITH_IDS.put(R.id.rv_list, 5);
        VIEWS_WITH_IDS.put(R.id.txt_footer, 6);
        VIEWS_WITH_IDS.put(R.id.view_bottom_action, 7);
        VIEWS_WITH_IDS.put(R.id.btn_action_one, 8);
        VIEWS_WITH_IDS.put(R.id.btn_action_two, 9);
    }

    public BottomActionBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots are needed: the root at 0 plus the IDs numbered 1 to 9. A smaller count would
        // leave slot 9 outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }

    private BottomActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 8 (btn_action_one)
        // goes first and slot 0 goes last as rootLayout. Each cast throws ClassCastException if
        // the layout's view at that ID has another type.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (Button) bindings[9]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[4]
        );
        this.rootLayout.setTag(null);
        // Stores this binding under the dataBinding key so it can be looked up from the root view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The rebind is requested after the locked flag write has finished, outside the lock.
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



    /**
     * Resetting to 0 makes hasPendingBindings return false until invalidateAll sets the flags again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
