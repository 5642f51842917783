/*
 * Binding for a footer row with one title text view, plus a static helper that inflates the row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FooterItemBinding extends ViewDataBinding {

    public final TextView titleText;

    /**
     * Inflates item_footer with a null binding component into viewGroup and returns the binding.
     * The view is added to viewGroup only when attachToParent is true.
     */
    public static FooterItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(layoutInflater, com.vallelia.loader.R.layout.item_footer, viewGroup, attachToParent, null);
    }

    public FooterItemBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.titleText = textView;
    }
}
