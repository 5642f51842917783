/*
 * Keeps final references to a tote detail layout's images, texts, divider and containers, supplied
 * by a subclass that has resolved them. The constructor binds several arguments to two field names
 * each, so callers can reach the same view under either name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToteDetailBaseBinding
        extends ViewDataBinding {
    public static final int sDefault = 0;
    public final ImageView imgOne;
    public final ImageView imgOrderMark;
    public final ImageView imgTwo;
    public final ImageView imgLabelMark;
    public final LinearLayout layRoot;
    public final TextView txtOne;
    public final TextView txtTwo;
    public final TextView txtThree;
    public final TextView txtOrderStatus;
    public final TextView txtFour;
    public final TextView txtOrderHeader;
    public final TextView txtOrderTitle;
    public final TextView txtSix;
    public final TextView txtSeven;
    public final TextView txtEight;
    public final View viewDivider;
    public final LinearLayout layReason;

    public ToteDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgOne, ImageView imgTwo, LinearLayout layRoot, TextView txtOne, TextView txtTwo, TextView txtThree, TextView txtFour, TextView txtFive, TextView txtSix, TextView txtSeven, TextView txtExtra, TextView txtEight, View viewDivider, View viewExtra, LinearLayout layReason, LinearLayout layoutExtra, LinearLayout layoutExtraTwo) {
        super(bindingComponent, root, localFieldCount);
        this.imgOne = imgOne;
        // imgOrderMark, imgLabelMark, txtOrderStatus and txtOrderHeader alias imgOne, imgTwo,
        // txtThree and txtFour, so a change made through one name is seen through the other.
        this.imgOrderMark = imgOne;
        this.imgTwo = imgTwo;
        this.imgLabelMark = imgTwo;
        this.layRoot = layRoot;
        this.txtOne = txtOne;
        this.txtTwo = txtTwo;
        this.txtThree = txtThree;
        this.txtOrderStatus = txtThree;
        this.txtFour = txtFour;
        this.txtOrderHeader = txtFour;
        // txtOrderTitle takes the txtFive argument, which has no field of its own.
        this.txtOrderTitle = txtFive;
        this.txtSix = txtSix;
        this.txtSeven = txtSeven;
        this.txtEight = txtEight;
        this.viewDivider = viewDivider;
        this.layReason = layReason;
    }
}
