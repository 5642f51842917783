/*
 * Holds the scanner screen's views as public final fields, set once in the constructor and shared
 * with the concrete binding that fills them from the mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.view.customview.MovableFloatingActionButton;
import com.vallelia.loader.view.customview.ViewTripHuStatus;

/**
 * A subclass supplies the views, and each field keeps the object it was given for the life of the
 * binding.
 */
public abstract class BaseActivityScannerBinding extends ViewDataBinding {
  public final ImageCardBinding actionBarHeader;

  public final MovableFloatingActionButton fab;

  public final RecyclerView rvList;

  public final ScannerView scannerView;

  /**
   * Holds the view passed as txtActionOne, the txt_action_one view in ActivityScannerBinding.
   */
  public final TextView txtLabelOne;

  /**
   * Holds the view passed as txtActionTwo.
   */
  public final TextView txtLabelTwo;

  public final TextView txtError;

  /**
   * Holds the view passed as viewLabelStatus.
   */
  public final ViewTripHuStatus tripHuStatus;

  public BaseActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageCardBinding actionBarHeader, MovableFloatingActionButton fab, RecyclerView rvList,
      ScannerView scannerView, TextView txtActionOne, TextView txtActionTwo, TextView txtError,
      LinearLayout viewAction, ViewTripHuStatus viewLabelStatus) {
    // The base constructor gets the component, root and field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarHeader = actionBarHeader;
    this.fab = fab;
    this.rvList = rvList;
    this.scannerView = scannerView;
    this.txtLabelOne = txtActionOne;
    this.txtLabelTwo = txtActionTwo;
    this.txtError = txtError;
    this.tripHuStatus = viewLabelStatus;
  }
}
