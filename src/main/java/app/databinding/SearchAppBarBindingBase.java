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
 * actionbarHeader is a child binding, not a view. Every view argument except linearLayout is kept
 * in a final field.
 */
public abstract class SearchAppBarBindingBase extends ViewDataBinding {

    public final ImageCardBinding actionbarHeader;

    public final MovableFloatingActionButton movableFloatingActionButton;

    public final RecyclerView recyclerView;

    public final ScannerView scannerView;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final ViewConsignmentHUStatus viewConsignmentHUStatus;

    public SearchAppBarBindingBase(Object obj, View view, int i, ImageCardBinding imageCardBinding, MovableFloatingActionButton movableFloatingActionButton, RecyclerView recyclerView, ScannerView scannerView, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, ViewConsignmentHUStatus viewConsignmentHUStatus) {
        super(obj, view, i);
        this.actionbarHeader = imageCardBinding;
        this.movableFloatingActionButton = movableFloatingActionButton;
        this.recyclerView = recyclerView;
        this.scannerView = scannerView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.viewConsignmentHUStatus = viewConsignmentHUStatus;
    }
}
