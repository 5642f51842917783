package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

public class KeyValueBindingImpl extends KeyValueBinding{

    public static final SparseIntArray VIEW_IDS;

    static {
        // txt_key and txt_value take slots 1 and 2 and the LinearLayout slot 0, giving the count
        // of 3 passed to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.txt_key, 1);
        VIEW_IDS.put(R.id.txt_value, 2);
    }

    /**
     * Starts at -1 with all bits set. invalidateAll() narrows it to bit 0.
     */
    public long dirtyFlags = -1;

    public KeyValueBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, VIEW_IDS));
    }

    private KeyValueBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Order must follow KeyValueBinding: key, then value, then the row layout.
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2],
                (LinearLayout) bindings[0]);
        this.rowLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * @return true if the binding has pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x01L;
        }
        requestRebind();
    }


}
