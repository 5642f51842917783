/*
 * Holds final references to a RecyclerView and to an icon and two texts, all passed in by a
 * subclass constructor after ViewDataBinding has been initialized.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    // views
    public final ImageView imgIcon;
    public final RecyclerView recyclerView;
    public final TextView txtError;
    public final TextView txtSubError;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgIcon
        , RecyclerView recycler
        , TextView txtError
        , TextView txtSubError
        , RelativeLayout viewError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        // The argument named recycler is stored as recyclerView.
        this.recyclerView = recycler;
        this.txtError = txtError;
        this.txtSubError = txtSubError;
    }
}
