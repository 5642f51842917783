/*
 * Keeps final references to a placeholder card and the shimmer layout inside it, handed in by a
 * subclass that has already resolved them. The constructor passes the binding component, root view
 * and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class ShimmerCardAltBaseBinding
        extends ViewDataBinding {
    public static final int sDefault = 0;
    public final CardView cardPlaceHolder;
    public final ShimmerLayout shimmerLayout;

    public ShimmerCardAltBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardPlaceHolder, ShimmerLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cardPlaceHolder = cardPlaceHolder;
        this.shimmerLayout = shimmerLayout;
    }
}
