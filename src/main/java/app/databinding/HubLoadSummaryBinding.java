/*
 * Binds a hub load summary card of 25 views with IDs plus its root CardView. The constructor
 * resolves 26 slots through mapBindings and passes them to ArticleCardBindingBase in that base's
 * parameter order. It then stores this binding on the root and marks it dirty. dirtyFlags is
 * shared by invalidateAll, hasPendingBindings and executeBindings under the object lock. It
 * records only whether a bind is pending; executeBindings sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class HubLoadSummaryBinding extends ArticleCardBindingBase  {

    /**
     * The value is -1 only until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    /**
     * IDs map to slots 1 to 25 in layout order. The total-order group is 5 to 9, the loaded group
     * 12 to 16, and the partially loaded group 17 to 22. view_action is 23 and the two action
     * texts are 24 and 25.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.view_parent, 1);
        VIEWS_WITH_IDS.put(R.id.view_child, 2);
        VIEWS_WITH_IDS.put(R.id.img_sdp_icon, 3);
        VIEWS_WITH_IDS.put(R.id.view_title, 4);
        VIEWS_WITH_IDS.put(R.id.txt_header, 5);
        VIEWS_WITH_IDS.put(R.id.txt_total_order, 6);
        VIEWS_WITH_IDS.put(R.id.txt_divider, 7);
        VIEWS_WITH_IDS.put(R.id.txt_total_order_value, 8);
        VIEWS_WITH_IDS.put(R.id.txt_total_hus, 9);
        VIEWS_WITH_IDS.put(R.id.img_arrow, 10);
        VIEWS_WITH_IDS.put(R.id.view_line_one, 11);
        VIEWS_WITH_IDS.put(R.id.view_loaded, 12);
        VIEWS_WITH_IDS.put(R.id.txt_loaded, 13);
        VIEWS_WITH_IDS.put(R.id.txt_divider_two, 14);
        VIEWS_WITH_IDS.put(R.id.txt_loaded_value, 15);
        VIEWS_WITH_IDS.put(R.id.txt_loaded_hus, 16);
        VIEWS_WITH_IDS.put(R.id.view_partially_loaded, 17);
        VIEWS_WITH_IDS.put(R.id.txt_partially_loaded, 18);
        VIEWS_WITH_IDS.put(R.id.txt_divider_three, 19);
        VIEWS_WITH_IDS.put(R.id.txt_partially_loaded_value, 20);
        VIEWS_WITH_IDS.put(R.id.txt_partially_loaded_hus, 21);
        VIEWS_WITH_IDS.put(R.id.txt_partially_hus_count, 22);
        VIEWS_WITH_IDS.put(R.id.view_action, 23);
        VIEWS_WITH_IDS.put(R.id.txt_action_load_partial_hu, 24);
        VIEWS_WITH_IDS.put(R.id.txt_action_partial_order, 25);
    }


    public HubLoadSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is root slot 0 plus the highest ID slot, 25. Any slot number at or above the count
        // would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, VIEWS_WITH_IDS));
    }

    private HubLoadSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order: slot 10 (img_arrow) comes
        // before slot 3 (img_sdp_icon), and slot 11 (view_line_one) is cast to a plain View.
        // Swapping two slots of the same type still compiles but wires the wrong view to a field.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[10]
                , (ImageView) bindings[3]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[7]
                , (TextView) bindings[19]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[22]
                , (TextView) bindings[18]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[23]
                , (RelativeLayout) bindings[2]
                , (View) bindings[11]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[4]
        );
        // cardView is the base field that received slot 0, so this clears the plain tag on the
        // root card.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Construction ends with the flags set to 1, so hasPendingBindings reports true until executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
