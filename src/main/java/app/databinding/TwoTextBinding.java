/*
 * Holds the first text view and root linear layout of a two-text row, stored from the
 * constructor's arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

        public final TextView firstText;
          public final LinearLayout rootLayout;
            public TwoTextBinding(Object component, View root, int index, TextView oneText, TextView twoText, LinearLayout mainLayout) {
                        super(component, root, index);
                       // The arguments named oneText and mainLayout are stored as firstText and
                       // rootLayout.
                       this.firstText = oneText;
                        this.rootLayout = mainLayout;
                    }

}
