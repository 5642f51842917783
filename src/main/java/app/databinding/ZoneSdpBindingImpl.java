/*
 * Builds a binding whose root is a single ViewZoneSDP: one slot, no id map, with slot 0 stored as
 * zoneSdp. With no bound values it only sets, reports and clears a dirty flag under its own lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ZoneSdpBindingImpl extends AbstractZoneSdpBinding  {


	public long mDirtyFlags = -1L;

	public ZoneSdpBindingImpl(DataBindingComponent bindingComponent, View root) {
		// One slot and no id map, because the root view is the only view this binding holds.
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 1, null, null));
	}

	private ZoneSdpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			super(bindingComponent, root, 0
					, (com.vallelia.loader.view.customview.ViewZoneSDP) bindings[0]
			);
		this.mDirtyFlags = -1L;
		// Clears the root's tag, then stores the binding under the dataBinding id so the library
		// can find it from the view.
		this.zoneSdp.setTag(null);
		root.setTag(com.vallelia.loader.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		// Nothing is bound, so executeBindings only clears the flags.
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Also true for the initial -1, until the first executeBindings resets the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value keeps hasPendingBindings true until the next executeBindings.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
}
