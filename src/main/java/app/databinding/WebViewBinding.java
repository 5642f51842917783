/*
 * Binds a screen with an action bar header include, a view_sort LinearLayout and a WebView inside
 * a RelativeLayout root. mapBindings fills four slots from the two static tables, and the
 * constructor links the header binding back to this one. invalidateAll, executeBindings and
 * hasPendingBindings each act on this binding's flags first and then forward to the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WebViewBinding extends WebViewLayoutBase  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 4, the same slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The actionbar_header include sits inside slot 0, the root, and fills slot 1, which
        // becomes actionbarHeader.
        sIncludes.setIncludes(
            0,
            new String[] {"actionbar_header"},
            new int[] {1},
            new int[] {com.vallelia.loader.R.layout.actionbar_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.view_sort, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.web_view, 3);
    }

    public long dirtyFlags = -1L;
    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one local field, which is why invalidateAll sets 0x2, the bit just above it.
        super(bindingComponent, root, 1
                , (ImageCardBinding) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (android.webkit.WebView) bindings[3]
                );
        // The header include gets mContainingBinding pointed back here before invalidateAll() reaches it at the end.
        ViewDataBinding binding = this.actionbarHeader;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        this.rootLayout.setTag(null);
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        actionbarHeader.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if either this binding's flags are nonzero or the header reports pending
        // work.
        if (actionbarHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The header is invalidated before requestRebind, so it is dirty when the scheduled pass
        // runs.
        actionbarHeader.invalidateAll();
        requestRebind();
    }

}
