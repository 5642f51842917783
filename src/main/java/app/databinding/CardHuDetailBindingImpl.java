/*
 * Builds the handling-unit detail card binding from an inflated root by mapping twenty views into
 * slots and handing them to AbstractCardHuDetailBinding. No values are bound to the views, so the
 * class only keeps a dirty flag: invalidateAll marks it, hasPendingBindings reports it and
 * executeBindings clears it. Every read and write of mDirtyFlags happens under the object's own
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CardHuDetailBindingImpl extends AbstractCardHuDetailBinding {

	/**
	 * Maps each view id to its slot in the array mapBindings returns; slot 0 is not listed because
	 * it holds the root CardView, and slots 1 to 19 follow the ids below.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.vallelia.loader.R.id.view_parent, 1);
		sViewsWithIds.put(com.vallelia.loader.R.id.view_child, 2);
		sViewsWithIds.put(com.vallelia.loader.R.id.img_fc_icon, 3);
		sViewsWithIds.put(com.vallelia.loader.R.id.view_title, 4);
		sViewsWithIds.put(com.vallelia.loader.R.id.txt_header, 5);
		sViewsWithIds.put(com.vallelia.loader.R.id.txt_rfl_hu, 6);
		sViewsWithIds.put(com.vallelia.loader.R.id.txt_divider, 7);
		sViewsWithIds.put(com.vallelia.loader.R.id.txt_rfl_hu_value, 8);
		sViewsWithIds.put(com.vallelia.loader.R.id.img_arrow, 9);
		sViewsWithIds.put(com.vallelia.loader.R.id.view_line_one, 10);
		sViewsWithIds.put(com.vallelia.loader.R.id.view_loaded, 11);
		sViewsWithIds.put(com.vallelia.loader.R.id.txt_loaded, 12);
		sViewsWithIds.put(com.vallelia.loader.R.id.txt_divider_two, 13);
		sViewsWithIds.put(com.vallelia.loader.R.id.txt_completed_hus, 14);
		sViewsWithIds.put(com.vallelia.loader.R.id.view_partially_loaded, 15);
		sViewsWithIds.put(com.vallelia.loader.R.id.txt_partially_loaded, 16);
		sViewsWithIds.put(com.vallelia.loader.R.id.txt_divider_three, 17);
		sViewsWithIds.put(com.vallelia.loader.R.id.txt_partially_loaded_hus, 18);
		sViewsWithIds.put(com.vallelia.loader.R.id.txt_action_partial_hus, 19);
	}

	/**
	 * Field initializers run after super() returns, so the constructor body sees -1 here before
	 * invalidateAll replaces it with 0x1.
	 */
	public long mDirtyFlags = -1L;

	public CardHuDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Asks mapBindings for twenty slots, one more than the highest index in sViewsWithIds, so
		// slot 19 for txt_action_partial_hus fits; a smaller count would leave the highest ids out
		// of the array.
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
	}

	private CardHuDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Each cast picks a slot by its sViewsWithIds number, for example bindings[9] is
			// img_arrow and goes to imgArrow, and bindings[3] is img_fc_icon and goes to fcIcon; a
			// wrong index gives a ClassCastException or a swapped view.
			super(bindingComponent, root, 0
					, (androidx.cardview.widget.CardView) bindings[0]
					, (android.widget.ImageView) bindings[9]
					, (android.widget.ImageView) bindings[3]
					, (android.widget.TextView) bindings[19]
					, (android.widget.TextView) bindings[14]
					, (android.widget.TextView) bindings[7]
					, (android.widget.TextView) bindings[17]
					, (android.widget.TextView) bindings[13]
					, (android.widget.TextView) bindings[5]
					, (android.widget.TextView) bindings[12]
					, (android.widget.TextView) bindings[16]
					, (android.widget.TextView) bindings[18]
					, (android.widget.TextView) bindings[6]
					, (android.widget.TextView) bindings[8]
					, (android.widget.RelativeLayout) bindings[2]
					, (android.view.View) bindings[10]
					, (android.widget.LinearLayout) bindings[11]
					, (android.widget.RelativeLayout) bindings[1]
					, (android.widget.LinearLayout) bindings[15]
					, (android.widget.RelativeLayout) bindings[4]
			);
		this.mDirtyFlags = -1L;
		// Clears the tag on the root card so the view's plain tag is free for the app after
		// mapping.
		this.cardView.setTag(null);
		// Stores this binding under the dataBinding id on the root, which is how the library finds
		// the binding again from the view.
		root.setTag(com.vallelia.loader.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// With no bound values there is nothing to apply, so executeBindings only resets the flags.
			mDirtyFlags = 0L;
		}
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
	public void invalidateAll() {
		synchronized (this) {
			// Marks the card dirty with 0x1, which hasPendingBindings reports until executeBindings runs.
			mDirtyFlags = 0x1L;
		}
		// Called after the lock is released, so the rebind request is made without holding this
		// object's monitor.
		requestRebind();
	}
}
