/*
 * Holds the one ShimmerLayout of its layout in a final field set at construction, after
 * ViewDataBinding receives the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class ShimmerBindingBase extends ViewDataBinding {

    @NonNull
    public final ShimmerLayout shimmerLayout;

    public ShimmerBindingBase(Object bindingComponent, View root, int localFieldCount
            , ShimmerLayout shimmerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }

}
