/*
 * Binds a consignment HU status layout whose slot 1 holds an included actionbar_header binding.
 * The constructor resolves ten slots through mapBindings with INCLUDES and VIEWS_WITH_IDS, links
 * the header to this binding, stores the binding on the root and calls invalidateAll.
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding's dirtyFlags
 * under its lock and then forward to the header. As a result, pending work in either binding
 * counts, and a bind pass also runs the header's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.view.customview.MovableFloatingActionButton;
import com.vallelia.loader.view.customview.ViewConsignmentHUStatus;

public class ConsignmentHUStatusBinding extends SearchAppBarBindingBase {

    /**
     * The initializer runs after the super constructor returns, so the value is -1 only until the
     * constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1;

    /**
     * Ten entries, matching the slot count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Entry for slot 0, the root: it includes one layout, actionbar_header, whose binding
        // lands in slot 1. That is why VIEWS_WITH_IDS starts at 2.
        INCLUDES.setIncludes(0
                , new String[]{"actionbar_header"}
                , new int[]{1}
                , new int[]{R.layout.actionbar_header});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.view_label_status, 2);
        VIEWS_WITH_IDS.put(R.id.scanner_view, 3);
        VIEWS_WITH_IDS.put(R.id.rv_list, 4);
        VIEWS_WITH_IDS.put(R.id.txt_error, 5);
        VIEWS_WITH_IDS.put(R.id.fab, 6);
        VIEWS_WITH_IDS.put(R.id.view_action, 7);
        VIEWS_WITH_IDS.put(R.id.txt_action_one, 8);
        VIEWS_WITH_IDS.put(R.id.txt_action_two, 9);
    }

    public ConsignmentHUStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private ConsignmentHUStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount, where the single-layout bindings pass 0. Slot 3 is cast to
        // ScannerView and slot 2 to ViewConsignmentHUStatus, so the layout must declare those
        // classes at those IDs.
        super(bindingComponent, root, 1
                , (ImageCardBinding) bindings[1]
                , (MovableFloatingActionButton) bindings[6]
                , (RecyclerView) bindings[4]
                , (ScannerView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[7]
                , (ViewConsignmentHUStatus) bindings[2]
        );
        // Link the included header binding back to this binding.
        if (this.actionBarHeader != null) {
            // Once mContainingBinding is set, ViewDataBinding's requestRebind in the header hands
            // the request to this binding instead of scheduling its own pass.
            this.actionBarHeader.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0])
                .setTag(null);
        // Lets the binding be looked up from the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 sets bit 1 and leaves bit 0 clear. hasPendingBindings only tests for nonzero.
            dirtyFlags = 2;
        }
        // The header is flagged in the same call, before requestRebind runs for this binding.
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
        // Reached only when this binding's flags are 0, so a change in the header alone still
        // reports as pending.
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
        // Runs the header's bindings in the same pass, after this binding's flags are cleared.
        actionBarHeader.executeBindingsInternal();
    }
}
