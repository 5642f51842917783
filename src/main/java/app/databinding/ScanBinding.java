/*
 * Abstract binding for a scanning screen, supplied by a subclass. It holds the included header
 * binding, a movable floating action button, a RecyclerView, a ScannerView, a label and value
 * TextView pair, and a ViewConsignmentHUStatus view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.view.customview.MovableFloatingActionButton;
import com.vallelia.loader.view.customview.ViewConsignmentHUStatus;

public abstract class ScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageCardBinding actionBar;

  @NonNull
  public final MovableFloatingActionButton scanFab;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ScannerView scanner;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ViewConsignmentHUStatus viewHuStatus;

  /**
   * fabScan is stored as scanFab, txtLabel as labelText and txtValue as valueText; the other
   * parameters keep their names as fields.
   */
  public ScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageCardBinding actionBar, MovableFloatingActionButton fabScan,
      RecyclerView recyclerList, ScannerView scanner, TextView txtLabel, TextView txtValue,
      ViewConsignmentHUStatus viewHuStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.scanFab = fabScan;
    this.recyclerList = recyclerList;
    this.scanner = scanner;
    this.labelText = txtLabel;
    this.valueText = txtValue;
    this.viewHuStatus = viewHuStatus;
  }
}
