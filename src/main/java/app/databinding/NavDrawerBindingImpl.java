/*
 * Creates the navigation drawer binding and ties in the binding of an included layout. mapBindings
 * uses the include table and the id table to fill three slots: the DrawerLayout root, the included
 * binding and the NavigationView. The constructor links the included binding back to this one and
 * marks both as dirty. Afterwards invalidateAll, hasPendingBindings and executeBindings each act
 * on this binding's mDirtyFlags first and then on tripContent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class NavDrawerBindingImpl extends NavDrawerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are three slots in all; setIncludes places the app_trip_content layout, included
        // under the view at slot 0, into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[]{"app_trip_content"}
            , new int[]{1}
            , new int[]{R.layout.app_trip_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public NavDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NavDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (BaseActivityTripDetailsBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
        );
        // link the included layout back to this binding
        if (this.tripContent != null) {
            this.tripContent.mContainingBinding = this;
        }
        this.drawerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets 0x2 rather than 0x1; hasPendingBindings only tests for nonzero, so any set
            // bit counts as pending.
            mDirtyFlags = 0x2L;
        }
        // invalidateAll() cascades to the included binding before requestRebind() runs here.
        tripContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one, even when this
        // binding's own flags are 0.
        if (tripContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        // Clears this binding's own flags, then calls executeBindingsInternal(), not executeBindings(), on the included binding.
        tripContent.executeBindingsInternal();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
