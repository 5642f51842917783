/*
 * Binds the date picker dialog and applies its single bound value, the header text, to titleText.
 * setHeaderText stores the string and sets bit 0x1, invalidateAll sets 0x2, and both then request
 * a rebind. executeBindings copies and clears the flags under the lock, then updates titleText
 * only when the characters really change. The other views are only mapped and exposed.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DatePickerDialogBindingImpl extends AbstractDatePickerDialogBinding {

	/**
	 * Only three slots come from ids; slot 0 is the root LinearLayout and slot 1, the title, is
	 * left to the layout's binding tag because it is the view this binding writes to.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.vallelia.loader.R.id.date_picker, 2);
		sViewsWithIds.put(com.vallelia.loader.R.id.button_cancel, 3);
		sViewsWithIds.put(com.vallelia.loader.R.id.button_ok, 4);
	}

	public long mDirtyFlags = -1L;

	public DatePickerDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Five slots: 0 for the root, 1 for the title and 2 to 4 from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private DatePickerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (android.widget.TextView) bindings[3],
				(android.widget.TextView) bindings[4], (android.widget.DatePicker) bindings[2],
				(android.widget.TextView) bindings[1]);
		this.mDirtyFlags = -1L;
		((android.widget.LinearLayout) bindings[0]).setTag(null);
		// Clears the title's tag so the view's plain tag is free for the app once mapping is done.
		this.titleText.setTag(null);
		root.setTag(com.vallelia.loader.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Flags are copied and reset under the lock, so a setHeaderText that arrives during
			// this pass sets its bit again and is applied on the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Read outside the lock, so this pass uses whatever header value is current when it gets
		// here.
		String headerText = mHeaderText;

		// 0x1 comes from setHeaderText and 0x2 from invalidateAll, so either one reapplies the title.
		if ((dirtyFlags & 0x3L) != 0) {
			TextView view = this.titleText;
			CharSequence oldText = view.getText();
			// Goes on only if the text may differ: with headerText null and an empty title, both
			// parts fail and nothing is set.
			if (headerText != oldText && (headerText != null || oldText.length() != 0)) {
				if ((Object) headerText instanceof Spanned) {
					if (headerText.equals(oldText)) {
						return;
					}
				} else {
					// Skip the update when the characters are unchanged
					boolean changed = false;
					if ((headerText == null) != (oldText == null)) {
						changed = true;
					} else if (headerText != null) {
						// Compares length first and then each character, so "Date" against an old
						// "Date" finds no change and skips setText, which avoids a needless layout
						// pass.
						int length = headerText.length();
						if (length != oldText.length()) {
							changed = true;
						} else {
							for (int i = 0; i < length; i++) {
								if (headerText.charAt(i) != oldText.charAt(i)) {
									changed = true;
									break;
								}
							}
						}
					}
					if (!changed) {
						return;
					}
				}
				// A null headerText reaches here only when the old title was non-empty, and
				// TextView then shows empty text.
				view.setText(headerText);
			}
		}
	}

	@Override
	public void setHeaderText(String HeaderText) {
		// Stored before the flag is set, so an executeBindings that sees bit 0x1 also sees the new
		// value.
		this.mHeaderText = HeaderText;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		synchronized (this) {}
		requestRebind();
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
			// Overwrites the flags instead of adding to them, yet still matches the 0x3 mask in
			// executeBindings, so the title is reapplied from mHeaderText.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
}
