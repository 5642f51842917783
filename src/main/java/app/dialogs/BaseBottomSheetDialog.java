package app.dialogs;

import androidx.appcompat.app.AppCompatDelegate;

public abstract class BaseBottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    static {
        // Runs once per class load, before any subclass instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public void dismissSafely() {
        // Skipped while the fragment is being removed; any exception thrown while closing is
        // swallowed, so callers never see it.
        try {
            if (!isRemoving()) {
                dismiss();
            }
        } catch (Exception ignore) {
        }
    }
}
