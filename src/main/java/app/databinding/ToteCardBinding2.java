/*
 * Binds a tote card layout: a CardView root with a header RelativeLayout, an info image and a
 * container number text. mapBindings fills four slots, with the card at 0 and the three ids at 1
 * to 3. The private constructor passes them on in superclass order, then tags the root and marks
 * itself dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ToteCardBinding2 extends ReplanCardBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.view_tote_id, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_img_info, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_container_number, 3);
    }

    public long dirtyFlags = -1L;
    public ToteCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * Superclass order differs from slot order: the text at slot 3 comes before the image at slot
     * 2, and the header at slot 1 comes last.
     */
    private ToteCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                );
        this.cardView.setTag(null);
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the bit just above zero local fields, so after any invalidation
        // hasPendingBindings returns true until executeBindings clears it.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
