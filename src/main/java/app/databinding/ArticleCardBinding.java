package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Card showing an article title and quantity.
 */
public class ArticleCardBinding extends CardTextBinding {

    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        // Four slots: the CardView root at 0, then three ids at 1 to 3.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.vallelia.loader.R.id.view_trip_details, 1);
        sparseIntArray.put(com.vallelia.loader.R.id.txt_article_title, 2);
        sparseIntArray.put(com.vallelia.loader.R.id.txt_article_qty, 3);
    }

    public ArticleCardBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewsWithIds));
    }

    // Receives the views found in the layout, indexed as in the id map above.
    private ArticleCardBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the superclass order: slot 3 (quantity) is passed before slot 2
        // (title).
        super(component, view, 0, (CardView) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (RelativeLayout) bindings[1]);
        this.dirtyFlags = -1L;
        // card is bindings[0]. Its plain tag is cleared here, and the binding is stored under
        // its own key next.
        this.card.setTag(null);
        view.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending. requestRebind() runs after the lock is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
