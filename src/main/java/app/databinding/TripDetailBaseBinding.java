/*
 * Keeps final references to a trip detail layout's close image, header text, scrolling content and
 * detail container, supplied by a subclass that has resolved them. The constructor hands the
 * binding component, root and local field count to ViewDataBinding before storing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripDetailBaseBinding
        extends ViewDataBinding {
    public static final int sDefault = 0;
    public final ImageView imgClose;
    public final TextView txtHeader;
    public final ScrollView viewContent;
    public final LinearLayout viewDetail;

    public TripDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgClose, TextView txtHeader, TextView txtSubHeaderOne, ScrollView viewContent, RelativeLayout viewHeader, LinearLayout viewDetail) {
        super(bindingComponent, root, localFieldCount);
        this.imgClose = imgClose;
        this.txtHeader = txtHeader;
        this.viewContent = viewContent;
        this.viewDetail = viewDetail;
    }
}
