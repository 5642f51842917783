/*
 * Binds a tote item card into the fields of ItemCardBinding. The public constructor maps the view
 * tree into fourteen slots, where slot 0 is the card root and slots 1 to 13 come from the view id
 * table, and the private constructor casts each slot into the superclass argument list. The
 * binding has no expressions, so its state is the single dirty flag set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.vallelia.loader.R;

public class ToteItemBinding2
        extends ItemCardBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_action_header, 1);
        sViewsWithIds.put(R.id.view_tote_id, 2);
        sViewsWithIds.put(R.id.img_tote_icon, 3);
        sViewsWithIds.put(R.id.txt_tote_number, 4);
        sViewsWithIds.put(R.id.txt_order_type, 5);
        sViewsWithIds.put(R.id.txt_info, 6);
        sViewsWithIds.put(R.id.view_damaged, 7);
        sViewsWithIds.put(R.id.img_damaged, 8);
        sViewsWithIds.put(R.id.chk_damaged, 9);
        sViewsWithIds.put(R.id.view_missing, 10);
        sViewsWithIds.put(R.id.img_missing, 11);
        sViewsWithIds.put(R.id.chk_missing, 12);
        sViewsWithIds.put(R.id.txt_error, 13);
    }

    public ToteItemBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ToteItemBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
        // Argument order follows the ItemCardBinding constructor, not slot order. For example, the
        // damaged and missing checks come from slots 9 and 12, and the root card from slot 0.
        super(bindingComponent, root, 0, (CardView) bindings[0], (TextView) bindings[9], (TextView) bindings[12],
                (ImageView) bindings[8], (ImageView) bindings[11], (ImageView) bindings[3],
                (RelativeLayout) bindings[1], (TextView) bindings[13], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[4], (LinearLayout) bindings[7],
                (LinearLayout) bindings[10], (RelativeLayout) bindings[2]);
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Although this field is declared after the constructors, its initializer runs as soon as the
     * super call returns, so the later invalidateAll in the constructor still overwrites the -1.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
