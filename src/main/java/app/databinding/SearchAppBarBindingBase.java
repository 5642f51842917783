/*
 * Base class holding the typed parts of a screen with an included header binding, a movable scan
 * button, a list, a scanner view, three labels and a consignment status view. obj, view and i go
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.view.customview.MovableFloatingActionButton;
import com.vallelia.loader.view.customview.ViewConsignmentHUStatus;

/**
 * actionBarHeader is a child binding, not a view. Every view argument except linearLayout is kept
 * in a final field.
 */
public abstract class SearchAppBarBindingBase extends ViewDataBinding {

    public final ImageCardBinding actionBarHeader;

    public final MovableFloatingActionButton scanFab;

    public final RecyclerView recyclerView;

    public final ScannerView scanner;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final ViewConsignmentHUStatus huStatus;

    /**
     * label1 to label3 take textView, textView2 and textView3 in that order. Swapping these
     * same-typed arguments compiles but puts text in the wrong label.
     */
    public SearchAppBarBindingBase(Object obj, View view, int i, ImageCardBinding imageCardBinding, MovableFloatingActionButton movableFloatingActionButton, RecyclerView recyclerView, ScannerView scannerView, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, ViewConsignmentHUStatus viewConsignmentHUStatus) {
        super(obj, view, i);
        this.actionBarHeader = imageCardBinding;
        this.scanFab = movableFloatingActionButton;
        this.recyclerView = recyclerView;
        this.scanner = scannerView;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.huStatus = viewConsignmentHUStatus;
    }
}
