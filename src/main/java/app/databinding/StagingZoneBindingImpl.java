/*
 * Builds the staging zone row binding by mapping five slots, the root RelativeLayout, two zone
 * texts, a pending tote text and an arrow image, and passing them to AbstractStagingZoneBinding.
 * Nothing is bound, so the class only sets, reports and clears a dirty flag under its own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StagingZoneBindingImpl extends AbstractStagingZoneBinding {
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 1 to 4 come from these ids, and slot 0 is the root RelativeLayout.
		sViewsWithIds.put(com.vallelia.loader.R.id.staging_zone_label, 1);
		sViewsWithIds.put(com.vallelia.loader.R.id.staging_zone_label_id, 2);
		sViewsWithIds.put(com.vallelia.loader.R.id.txt_pending_tote, 3);
		sViewsWithIds.put(com.vallelia.loader.R.id.img_arrow, 4);
	}

	public long mDirtyFlags = -1L;

	public StagingZoneBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Five slots, one more than the highest id slot, 4.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private StagingZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is passed as rootLayout, and the superclass also stores it as subHeader.
		super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4],
				(android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
				(android.widget.TextView) bindings[3], (android.widget.RelativeLayout) bindings[0]);
		this.mDirtyFlags = -1L;
		// Clears the root's tag and then stores the binding under the dataBinding id so the
		// library can find it from the view.
		this.rootLayout.setTag(null);
		root.setTag(com.vallelia.loader.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Nothing is bound, so executeBindings only clears the flags.
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True for any set bit, including the initial -1, until executeBindings resets the
			// flags to 0.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value keeps hasPendingBindings true until executeBindings.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
}
