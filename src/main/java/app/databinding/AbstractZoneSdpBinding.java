/*
 * Declares a binding whose whole layout is one ViewZoneSDP, which ZoneSdpBindingImpl passes in as
 * the root view itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.customview.ViewZoneSDP;

public abstract class AbstractZoneSdpBinding extends ViewDataBinding {

    public static final int layoutIndex = 0;

    public final ViewZoneSDP zoneSdp;

    public AbstractZoneSdpBinding(Object bindingComponent, View root, int localFieldCount, ViewZoneSDP zoneSdp) {
        super(bindingComponent, root, localFieldCount);
        this.zoneSdp = zoneSdp;
    }
}
