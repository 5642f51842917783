/*
 * Builds a binding whose root is a single ViewPendingLabel: mapBindings gets one slot and no id
 * map, and slot 0 becomes pendingLabel. No values are bound, so the class only sets, reports and
 * clears a dirty flag under its own lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PendingLabelBindingImpl extends AbstractPendingLabelBinding {


	public long mDirtyFlags = -1L;

	public PendingLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
		// One slot, no includes and no id map, because the root view is the only view held.
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 1, null, null));
	}

	private PendingLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			super(bindingComponent, root, 0
					, (com.vallelia.loader.view.customview.ViewPendingLabel) bindings[0]
			);
		this.mDirtyFlags = -1L;
		// Clears the label's tag so its plain tag is free for the app, then stores the binding
		// under the dataBinding id.
		this.pendingLabel.setTag(null);
		root.setTag(com.vallelia.loader.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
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
			// 0x1 is enough to make hasPendingBindings report pending work.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
}
