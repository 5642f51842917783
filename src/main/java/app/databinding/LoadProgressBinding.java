/*
 * Holds final references to a layout's images, texts, two plain View lines, a ProgressIndicator
 * and a RelativeLayout. Most fields come from constructor arguments. The three action images are
 * instead looked up by id on the root once ViewDataBinding has been set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.ProgressIndicator;

public abstract class LoadProgressBinding extends ViewDataBinding {
    // views
    public final ImageView imgMenu;
    /**
     * secondImage and headerAction are both assigned the imgRefresh argument, so they name the
     * same ImageView.
     */
    public final ImageView secondImage;
    public final ImageView headerAction;
    public final TextView sdpText;
    public final TextView messageText;
    public final TextView txtSubHeader;
    public final View viewAboveLine;
    public final View viewBottomLine;
    public final ProgressIndicator loadIndicator;
    public final RelativeLayout loadPercentageLayout;
    // the header's scan, search and refresh actions (ZoneLabelCallback shows them while adding shipments is restricted)
    public final ImageView actionScan;
    public final ImageView actionSearch;
    public final ImageView actionRefresh;

    public LoadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgMenu
        , ImageView imgRefresh
        , TextView txtHeader
        , TextView txtMessage
        , TextView txtSubHeader
        , View viewAboveLine
        , RelativeLayout viewBackground
        , View viewBottomLine
        , ProgressIndicator viewLoadIndicator
        , RelativeLayout viewLoadPercentage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMenu = imgMenu;
        this.secondImage = imgRefresh;
        this.headerAction = imgRefresh;
        // sdpText holds the view passed as txtHeader, and messageText the one passed as
        // txtMessage.
        this.sdpText = txtHeader;
        this.messageText = txtMessage;
        this.txtSubHeader = txtSubHeader;
        this.viewAboveLine = viewAboveLine;
        this.viewBottomLine = viewBottomLine;
        this.loadIndicator = viewLoadIndicator;
        this.loadPercentageLayout = viewLoadPercentage;
        // These fields come from findViewById on _root rather than from constructor arguments, so
        // each one is null when the root's hierarchy has no view with that id.
        this.actionScan = _root.findViewById(com.vallelia.loader.R.id.img_action_scan);
        this.actionSearch = _root.findViewById(com.vallelia.loader.R.id.img_action_search);
        this.actionRefresh = _root.findViewById(com.vallelia.loader.R.id.img_action_refresh);
    }
}
