/*
 * Holds final references to two image views, a header text and a RelativeLayout container, each
 * set once from arguments a subclass passes to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding2 extends ViewDataBinding {
    // views
    public final ImageView imgFirst;
    public final ImageView imgSecond;
    public final TextView txtHeader;
    public final RelativeLayout container;

    /**
     * No LOCAL_FIELD_COUNT constant is declared here, so the count arrives only through
     * _localFieldCount.
     */
    public ImageCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgFirst
        , ImageView imgSecond
        , TextView txtHeader
        , RelativeLayout container
        , LinearLayout header
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFirst = imgFirst;
        this.imgSecond = imgSecond;
        this.txtHeader = txtHeader;
        this.container = container;
    }
}
