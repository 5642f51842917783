/*
 * Holds the views of a trip search screen as public final fields that the constructor assigns from
 * its parameters. Several fields share one view, so a change made through one field also shows
 * through the other. A few constructor parameters are not stored at all.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.view.customview.DateFilterView;

public abstract class BaseActivityTripSearchBinding extends ViewDataBinding {
  public final ImageCardBinding actionBarHeader;

  public final DateFilterView dateSelector;
  /**
   * Same object as dateSelector, since both take the dateSelector parameter.
   */
  public final DateFilterView filterLayout;

  /**
   * Holds the view passed as txtTripIdLabel.
   */
  public final TextView txtDividerTwoTitle;

  public final ScannerView scannerView;
  /**
   * Same TextView as txtHeader; both take the txtHeader parameter.
   */
  public final TextView searchLayout;

  public final TextView txtHeader;

  public final TextView txtStatus;

  public final ImageView imgSearch;

  public final TextView txtActionOne;

  public final TextView txtActionTwo;

  public final TextView txtError;

  public final TextView txtDivider;

  public final TextView txtDividerTwo;

  public final TextView txtDetailOne;

  public final TextView txtDetailTwo;

  public final TextView txtDetailThree;

  public final TextView txtDetailFour;

  public final TextView txtDetailFive;

  /**
   * Holds scrollViewOne.
   */
  public final ScrollView scrollLeft;

  /**
   * Holds scrollViewTwo.
   */
  public final ScrollView summaryLayout;

  /**
   * Holds the layoutContent parameter.
   */
  public final LinearLayout layoutSummary;

  /**
   * Holds the layoutTitle parameter, the same view as resultLayout.
   */
  public final RelativeLayout layoutFooter;
  /**
   * Holds the parameter named layoutFooter, which differs from the layoutFooter field's view.
   */
  public final RelativeLayout completedLayout;
  public final RelativeLayout resultLayout;

  /**
   * Holds the binding passed as shimmerLayout.
   */
  public final ShimmerBindingBase footerBinding;

  public BaseActivityTripSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageCardBinding actionBarHeader, DateFilterView dateSelector, TextView txtTitle,
      TextView txtTripIdLabel, ScannerView scannerView, TextView txtHeader, TextView txtStatus,
      ImageView imgSearch, TextView txtActionOne, TextView txtActionTwo, TextView txtError,
      TextView txtSeparator, TextView txtDivider, TextView txtDividerTwo, TextView txtDetailOne,
      TextView txtCaptionOne, TextView txtDetailTwo, TextView txtCaptionTwo,
      TextView txtDetailThree, TextView txtCaptionThree, TextView txtDetailFour,
      TextView txtCaptionFour, TextView txtDetailFive, ScrollView scrollViewOne,
      ScrollView scrollViewTwo, RelativeLayout layoutFooter, LinearLayout layoutContent,
      RelativeLayout layoutTitle, ShimmerBindingBase shimmerLayout) {
    // The superclass is set up first; the assignments below then map parameters to fields, some
    // under different names.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarHeader = actionBarHeader;
    this.dateSelector = dateSelector;
    this.filterLayout = dateSelector;
    this.txtDividerTwoTitle = txtTripIdLabel;
    this.scannerView = scannerView;
    this.searchLayout = txtHeader;
    this.txtHeader = txtHeader;
    this.txtStatus = txtStatus;
    this.imgSearch = imgSearch;
    this.txtActionOne = txtActionOne;
    this.txtActionTwo = txtActionTwo;
    this.txtError = txtError;
    this.txtDivider = txtDivider;
    this.txtDividerTwo = txtDividerTwo;
    this.txtDetailOne = txtDetailOne;
    this.txtDetailTwo = txtDetailTwo;
    this.txtDetailThree = txtDetailThree;
    this.txtDetailFour = txtDetailFour;
    this.txtDetailFive = txtDetailFive;
    this.scrollLeft = scrollViewOne;
    this.summaryLayout = scrollViewTwo;
    this.layoutSummary = layoutContent;
    this.layoutFooter = layoutTitle;
    this.completedLayout = layoutFooter;
    this.resultLayout = layoutTitle;
    this.footerBinding = shimmerLayout;
  }

}
