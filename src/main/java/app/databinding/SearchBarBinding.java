/*
 * Holds final references to a search bar's back icon, bar layout, a FrameLayout, an EditText, a
 * hint text and a clear layout, all handed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final ImageView backIcon;
    public final RelativeLayout barSearch;
    public final FrameLayout scannerContainer;
    public final EditText searchInput;
    /**
     * scanInput and searchInput are both assigned edtSearch, so they are the same EditText.
     */
    public final EditText scanInput;
    public final TextView hintText;
    public final RelativeLayout clearLayout;

    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack
        , RelativeLayout barSearch
        , FrameLayout frameSearch
        , EditText edtSearch
        , TextView txtSearch
        , RelativeLayout viewSearchClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are renamed on assignment: imgBack becomes backIcon, frameSearch becomes
        // scannerContainer, txtSearch becomes hintText and viewSearchClose becomes clearLayout.
        this.backIcon = imgBack;
        this.barSearch = barSearch;
        this.scannerContainer = frameSearch;
        this.searchInput = edtSearch;
        this.scanInput = edtSearch;
        this.hintText = txtSearch;
        this.clearLayout = viewSearchClose;
    }
}
