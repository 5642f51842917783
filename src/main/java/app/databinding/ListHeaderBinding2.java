package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/***
 This class is for the common list header design
 with a header, a sub header, a close icon and a list.
 ***/
public abstract class ListHeaderBinding2 extends ViewDataBinding {

    public static final int NONE;

   public final ImageView closeImage;
  public final RecyclerView itemList;
  public final TextView subtitleText;
   public final TextView titleText;

    static {
        NONE = 0;
    }

    /**
     * The two TextView parameters come title first, then subtitle. ListHeaderBindingImpl2 passes
     * slots 2 and 3 in that order, so swapping them here still compiles but crosses the texts.
     * headerLayout is not stored.
     */
    public ListHeaderBinding2(Object component, View root, int index, ImageView closeImage, RecyclerView itemList, TextView titleText, TextView subtitleText, RelativeLayout headerLayout) {
        super(component, root, index);
        this.closeImage = closeImage;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
