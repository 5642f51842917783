/*
 * Holds final references to a summary card's CardView, three icons, two texts and two
 * LinearLayouts, each assigned once from arguments a subclass constructor passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final CardView card;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextView txtFirst;
    public final TextView secondText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    public SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , TextView txtFirst
        , TextView txtSecond
        , ImageView imgFirst
        , ImageView imgSecond
        , ImageView imgThird
        , RelativeLayout viewSummary
        , TextView txtTotal
        , TextView txtTotals
        , LinearLayout viewFirst
        , LinearLayout viewSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        // imgFirst, imgSecond and imgThird become firstIcon, secondIcon and thirdIcon.
        this.firstIcon = imgFirst;
        this.secondIcon = imgSecond;
        this.thirdIcon = imgThird;
        // Field names do not match argument names: the txtFirst field holds the view passed as
        // txtTotal, not the one passed as txtFirst, and secondText holds txtTotals.
        this.txtFirst = txtTotal;
        this.secondText = txtTotals;
        // firstLayout and secondLayout hold the views passed as viewFirst and viewSecond.
        this.firstLayout = viewFirst;
        this.secondLayout = viewSecond;
    }
}
