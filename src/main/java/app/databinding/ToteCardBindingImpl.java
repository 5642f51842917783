/*
 * Builds the tote card binding from an inflated root. mapBindings fills four slots from the id
 * table, and the constructor passes them to ToteCardBinding, clears the card's tag, registers this
 * binding on the root and marks it dirty through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

public class ToteCardBindingImpl extends ToteCardBinding  {

    /**
     * lay_action_header, img_tote_icon and txt_tote_number take slots 1 to 3; slot 0 is the root
     * CardView that becomes card.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_action_header, 1);
        sViewsWithIds.put(R.id.img_tote_icon, 2);
        sViewsWithIds.put(R.id.txt_tote_number, 3);
    }

    public ToteCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ToteCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows ToteCardBinding's parameters, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
        );
        this.card.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the lock because hasPendingBindings and executeBindings read and
        // clear the same field under it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
