/*
 * Holds the single ViewHUBStatics view of its layout in a final field that is set once, after
 * ViewDataBinding receives the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.customview.ViewHUBStatics;

public abstract class HubStaticsBindingBase extends ViewDataBinding {

    public static final int ZERO;
    @NonNull
    public final ViewHUBStatics hubStatics;

    static {
        ZERO = 0;
    }

    public HubStaticsBindingBase(Object bindingComponent, View root, int localFieldCount
            , ViewHUBStatics hubStatics
    ) {
        super(bindingComponent, root, localFieldCount);
        this.hubStatics = hubStatics;
    }

}
