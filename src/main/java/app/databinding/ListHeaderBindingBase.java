/*
 * Base class that keeps the close icon, list and title of a list header layout in final fields for
 * direct access.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBindingBase extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final ImageView imgClose;

    public final RecyclerView recyclerList;

    public final TextView txtHeader;

    /**
     * obj, view and i go to ViewDataBinding unchanged.
     */
    public ListHeaderBindingBase(Object obj, View view, int i, ImageView imageView, RecyclerView recyclerView, TextView textView, RelativeLayout relativeLayout) {
        super(obj, view, i);
        this.imgClose = imageView;
        this.recyclerList = recyclerView;
        this.txtHeader = textView;
    }
}
