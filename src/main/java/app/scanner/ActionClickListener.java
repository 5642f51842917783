/*
 * Dispatches a dialog click to one of two activity actions chosen by the action code given at
 * construction. The stored activity is cast only when the click arrives.
 */
package app.scanner;

import android.content.DialogInterface;

import com.vallelia.loader.scanner.BaseScannerActivity;
import com.vallelia.loader.utils.PermissionHelper;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.SettingsActivity;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Object activity;

    public ActionClickListener(final BaseActivity baseActivity, final int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Action 0 expects a BaseScannerActivity and asks it for camera permission. Every other
        // code expects a SettingsActivity and forwards the dialog and the clicked index. A
        // mismatched activity type therefore fails with a ClassCastException here.
        switch (this.action) {
            default: {
                SettingsActivity.onLanguageSelected((SettingsActivity)this.activity, dialogInterface, n);
                return;
            }
            case 0: {
                final BaseScannerActivity baseScannerActivity = (BaseScannerActivity)this.activity;
                PermissionHelper.requestCameraPermission(baseScannerActivity);
                return;
            }
        }
    }
}
