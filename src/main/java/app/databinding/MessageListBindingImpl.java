/*
 * Builds the message list binding from an inflated root by mapping four slots, the root
 * RelativeLayout, two message texts and a RecyclerView, and passing them to
 * AbstractMessageListBinding. No values are bound, so invalidateAll sets a flag,
 * hasPendingBindings reports it and executeBindings clears it, always under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MessageListBindingImpl extends AbstractMessageListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids, and slot 0 is the root RelativeLayout.
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_message, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_message_two, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.rv_list, 3);
    }

    public long mDirtyFlags = -1L;

    public MessageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView from slot 3 is passed first because the superclass takes list before
        // the two texts; the order follows the parameters, not the slots.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding id on the root so the library can find it from
        // the view.
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        // Leaves the binding dirty with a rebind requested, so the first pass runs even though it
        // has nothing to apply.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executeBindings only resets the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for the initial -1, before invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 makes hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
