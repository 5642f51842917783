/*
 * Concrete binding for the login layout. A static table assigns thirteen view IDs to slots 1 to
 * 13, and mapBindings fills a fourteen-element array with the RelativeLayout root in slot 0. The
 * private constructor casts each slot and passes them to LoginBinding by position. The root is
 * then tagged with this binding and marked dirty. dirtyFlags is the only state: invalidateAll sets
 * it to 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

public class LoginBindingImpl extends LoginBinding {
    /**
     * Maps each view ID to its slot in the bindings array. Slots 1 to 13 plus the RelativeLayout
     * in slot 0 give the count of 14 passed to mapBindings.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Changing a slot number here also requires changing the cast at that index in the
        // constructor and, when a view is added, the count of 14.
        sparseIntArray.put(R.id.img_bg, 1);
        sparseIntArray.put(R.id.img_one, 2);
        sparseIntArray.put(R.id.img_two, 3);
        sparseIntArray.put(R.id.app_name, 4);
        sparseIntArray.put(R.id.username, 5);
        sparseIntArray.put(R.id.img_pwd, 6);
        sparseIntArray.put(R.id.password, 7);
        sparseIntArray.put(R.id.img_pwd_toggle, 8);
        sparseIntArray.put(R.id.chk_terms_conditions, 9);
        sparseIntArray.put(R.id.buttonLogin, 10);
        sparseIntArray.put(R.id.progressBar, 11);
        sparseIntArray.put(R.id.app_version, 12);
        sparseIntArray.put(R.id.app_environment, 13);
    }

    /**
     * -1 sets every bit, so the binding starts dirty until invalidateAll() narrows it to bit 0.
     */
    public long dirtyFlags = -1;

    public LoginBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, null, VIEW_IDS));
    }

    private LoginBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The order must match LoginBinding's parameters. Slot 13 (app_environment) comes first,
        // slot 4 (app_name) second and slot 12 (app_version) third. Slot 8 (img_pwd_toggle) lands
        // in the fourth ImageView position, which both toggle fields use. Slot 7 (password) fills
        // both password fields.
        super(dataBindingComponent, view, 0, (TextView) bindings[13],
                (TextView) bindings[4],
                (TextView) bindings[12],
                (Button) bindings[10],
                (AppCompatCheckBox) bindings[9],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[6],
                (ImageView) bindings[8],
                (ImageView) bindings[3],
                (EditText) bindings[7],
                (ProgressBar) bindings[11],
                (EditText) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The binding is stored under the dataBinding key, so it can later be retrieved from its
        // root view.
        view.setTag(R.id.dataBinding, this);
        // Invoked last, so the first rebind request is made after every field has been set.
        invalidateAll();
    }


    /**
     * @return true if the binding has pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        // Example: after construction dirtyFlags is 1, so this returns true until executeBindings
        // sets it to 0.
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
