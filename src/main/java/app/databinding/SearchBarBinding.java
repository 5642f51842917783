package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the search bar's views. It has no local fields.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final ImageView imgBack;
    public final RelativeLayout barSearch;
    public final FrameLayout frameSearch;
    public final EditText edtSearch;
    public final TextView txtSearch;
    public final RelativeLayout viewSearchClose;

    /**
     * Every argument is stored, so this parameter order is the only place the argument order has
     * to match.
     */
    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack
        , RelativeLayout barSearch
        , FrameLayout frameSearch
        , EditText edtSearch
        , TextView txtSearch
        , RelativeLayout viewSearchClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.barSearch = barSearch;
        this.frameSearch = frameSearch;
        this.edtSearch = edtSearch;
        this.txtSearch = txtSearch;
        this.viewSearchClose = viewSearchClose;
    }
}
