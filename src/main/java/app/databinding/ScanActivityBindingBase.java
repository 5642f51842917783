/*
 * Holds the views of a scan screen as public final fields. These are two included bindings (a
 * header and a tote card), a movable floating action button, a scanner view, a RecyclerView, two
 * TextViews and a status view. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then stores each view. The RecyclerView is stored under both
 * rvList and recyclerView, so the two fields always hold the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.view.customview.MovableFloatingActionButton;
import com.vallelia.loader.view.customview.ViewTripHuStatus;

public abstract class ScanActivityBindingBase extends ViewDataBinding {
  public final ImageCardBinding actionbarHeader;

  public final MovableFloatingActionButton fab;

  public final RecyclerView rvList;
  public final RecyclerView recyclerView;

  public final ToteCardBinding scanToteInfo;

  public final ScannerView scannerView;

  public final TextView txtActionOne;

  public final TextView txtError;

  public final ViewTripHuStatus viewLabelStatus;

  public ScanActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageCardBinding actionbarHeader, MovableFloatingActionButton fab,
      RecyclerView rvList, ToteCardBinding scanToteInfo, ScannerView scannerView, TextView txtActionOne,
      TextView txtError, ViewTripHuStatus viewLabelStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarHeader = actionbarHeader;
    this.fab = fab;
    this.rvList = rvList;
    this.recyclerView = rvList;
    this.scanToteInfo = scanToteInfo;
    this.scannerView = scannerView;
    this.txtActionOne = txtActionOne;
    this.txtError = txtError;
    this.viewLabelStatus = viewLabelStatus;
  }
}
