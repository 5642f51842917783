/*
 * Concrete binding for a notification layout with a scroll view, large image, title, description
 * and action button. It collects those views by id, hands them to the parent constructor, and
 * registers itself on the root. Its only state is a dirty flag: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/***
 *This class is for showing a notification
 * with title, image, description and action button
 */

public class NotificationBindingImpl extends NotificationBinding {

    /**
     * Read and written only while holding this object's monitor.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;


    static {

        // Five ids fill slots 1 to 5. Slot 0 is reserved for the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.scrollView, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.imgNotificationBig, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.txtTitle, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.desc, 4);
        sViewsWithIds.put(com.vallelia.loader.R.id.btnAction, 5);
    }

    public NotificationBindingImpl(DataBindingComponent component, View root) {
        // Six slots hold the root plus the five mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private NotificationBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed as action button (5), description (4), image (2), scroll view (1),
        // title (3), matching the parent's parameter order.
        super(component, root, 0, (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[2], (ScrollView) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Associates this binding with the root so view-to-binding lookups find it.
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding step, since no values are bound to views.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags != 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending.
            this.mDirtyFlags = 1;
        }
        // The base class schedules executeBindings after this request.
        this.requestRebind();
    }
}
