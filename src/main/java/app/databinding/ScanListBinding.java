/*
 * Holds the views of the scanning list screen: an included progress header binding, a movable
 * floating button, the list, a scanner view, an action text, an error text and a trip status view.
 * The constructor stores them in public final fields for a concrete subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.view.customview.MovableFloatingActionButton;
import com.vallelia.loader.view.customview.ViewTripHuStatus;

/***
This class is for the scanning list
screen
***/
public abstract class ScanListBinding extends ViewDataBinding {

    /**
     * Binding of an included layout, so its own views are reached through its fields.
     */
    public final LoadProgressBinding actionBar;
    public final TextView actionOneText;
    public final MovableFloatingActionButton fab;
    public final TextView errorText;
    public final RecyclerView listView;
    public final ScannerView scannerView;
    public final ViewTripHuStatus statusView;
    public final LoadProgressBinding toolbar;

    public ScanListBinding(Object component, View root, int index, LoadProgressBinding actionBar, MovableFloatingActionButton fab, RecyclerView listView, ScannerView scannerView, TextView actionText, TextView errorText, ViewTripHuStatus statusView) {
        super(component, root, index);
        this.actionBar = actionBar;
        this.fab = fab;
        this.listView = listView;
        this.scannerView = scannerView;
        // The argument named actionText is stored as actionOneText.
        this.actionOneText = actionText;
        this.errorText = errorText;
        this.statusView = statusView;
        // toolbar and actionBar hold the same binding object, so either name reaches the same
        // included views.
        this.toolbar = actionBar;
    }
}
