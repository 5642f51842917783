/*
 * Binds the trip screen layout, which embeds the view_trip_id layout three times inside the detail
 * container. The public constructor maps ten slots. The private one casts the plain views into the
 * base fields, casts the three included bindings to TripCardBindingBase2 and makes each a child of
 * this binding. Every lifecycle method handles this binding's own dirty flag and then fans out
 * over the three children in a fixed order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class TripScreenBinding
        extends TripDetailBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The three includes hang off slot 1, the detail container, not the root, and occupy slots
        // 2, 3 and 4.
        sIncludes.setIncludes(1, new String[]{"view_trip_id", "view_trip_id", "view_trip_id"}, new int[]{2, 3, 4}, new int[]{R.layout.view_trip_id, R.layout.view_trip_id, R.layout.view_trip_id});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_header, 5);
        sViewsWithIds.put(R.id.txt_header, 6);
        sViewsWithIds.put(R.id.txt_sub_header_one, 7);
        sViewsWithIds.put(R.id.img_close, 8);
        sViewsWithIds.put(R.id.view_content, 9);
    }

    public long dirtyFlags = -1;

    public TripScreenBinding(androidx.databinding.DataBindingComponent bindingComponent,
                             View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TripScreenBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[8], (TextView) bindings[6], (TextView) bindings[7],
                (ScrollView) bindings[9], (RelativeLayout) bindings[5], (LinearLayout) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Checks the slot before casting, so the field stays null when mapBindings found no
        // binding for that include.
        this.tripIdOne = bindings[2] == null ? null : TripCardBindingBase2.class.cast(bindings[2]);
        if (this.tripIdOne != null) {
            // Makes this child defer its rebind requests to the trip screen.
            this.tripIdOne.mContainingBinding = this;
        }
        this.tripIdTwo = bindings[3] == null ? null : TripCardBindingBase2.class.cast(bindings[3]);
        if (this.tripIdTwo != null) {
            this.tripIdTwo.mContainingBinding = this;
        }
        this.tripIdThree = bindings[4] == null ? null : TripCardBindingBase2.class.cast(bindings[4]);
        if (this.tripIdThree != null) {
            this.tripIdThree.mContainingBinding = this;
        }
        this.viewDetail.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public final TripCardBindingBase2 tripIdOne;
    public final TripCardBindingBase2 tripIdTwo;
    public final TripCardBindingBase2 tripIdThree;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns on the first child with pending work, checking them in the order one, two,
        // three.
        if (tripIdOne.hasPendingBindings()) {
            return true;
        }
        if (tripIdTwo.hasPendingBindings()) {
            return true;
        }
        if (tripIdThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        tripIdOne.invalidateAll();
        tripIdTwo.invalidateAll();
        tripIdThree.invalidateAll();
        // Children are invalidated before the rebind request, so the single scheduled pass picks
        // up all four dirty states.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Children execute after this binding's flag is cleared, each inside the same pass.
        tripIdOne.executeBindingsInternal();
        tripIdTwo.executeBindingsInternal();
        tripIdThree.executeBindingsInternal();
    }
}
