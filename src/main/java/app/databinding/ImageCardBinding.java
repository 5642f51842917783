/*
 * Abstract binding for an image card that holds its images, texts and card layout for subclasses.
 * Several fields are aliases that hold the same view object as another field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView actionOneText;
    public final ImageView fourthImage;
    public final TextView titleText;
    public final TextView errorText;
    public final TextView subtitleText;
    public final TextView tripHuStatus;
    public final RelativeLayout cardLayout;

    public ImageCardBinding(Object obj, View view, int i, ImageView firstImage, ImageView secImage, ImageView thirdImage, ImageView imageView4, TextView titleText, TextView subtitleText, RelativeLayout relativeLayout, LinearLayout linearLayout) {
        super(obj, view, i);
        this.firstImage = firstImage;
        this.secondImage = secImage;
        this.thirdImage = thirdImage;
        // actionOneText is the same ImageView as thirdImage, so a change made through either one
        // shows on both.
        this.actionOneText = thirdImage;
        this.fourthImage = imageView4;
        this.titleText = titleText;
        // errorText and titleText share one TextView.
        this.errorText = titleText;
        this.subtitleText = subtitleText;
        // tripHuStatus and subtitleText share one TextView.
        this.tripHuStatus = subtitleText;
        this.cardLayout = relativeLayout;
    }
}
