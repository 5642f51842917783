package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Card with a title row and a staging zone container.
 */
public class StagingZoneBinding extends SimpleCardBinding {

    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        // Five slots: the CardView root at 0 and four ids at 1 to 4.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.vallelia.loader.R.id.view_title, 1);
        sparseIntArray.put(com.vallelia.loader.R.id.txt_header, 2);
        sparseIntArray.put(com.vallelia.loader.R.id.txt_sub_header, 3);
        sparseIntArray.put(com.vallelia.loader.R.id.staging_zone_view, 4);
    }

    public StagingZoneBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewsWithIds));
    }

    // Receives the views found in the layout, indexed as in the id map above.
    private StagingZoneBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the superclass order: staging_zone_view (slot 4, a LinearLayout) is
        // passed second, ahead of the texts in slots 2 and 3.
        super(component, view, 0, (CardView) bindings[0], (LinearLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[1]);
        this.dirtyFlags = -1L;
        // card is bindings[0]. Its plain tag is cleared, and the binding goes under its own
        // key next.
        this.card.setTag(null);
        view.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending. requestRebind() runs outside the lock.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
