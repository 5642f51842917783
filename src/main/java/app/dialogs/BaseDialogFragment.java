/*
 * Base dialog fragment that applies a fixed dialog theme and widens the window to 90% of the
 * screen width each time it starts. show() marks the fragment as retained before showing it, and
 * dismissSafely() lets callers close it without handling exceptions.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.vallelia.loader.R;

public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment {

    @Override
    public void onStart() {
        super.onStart();

        // 90% of the display width in pixels, so a 1080 px wide screen gives 972.0, which is cut
        // to 972 for the width; the height wraps the content.
        Double width = getResources().getDisplayMetrics().widthPixels * 0.9;
        getDialog().getWindow().setLayout(width.intValue(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Set before super.show() so that the instance is already marked as retained when the
        // fragment manager adds it.
        setRetainInstance(true);
        super.show(manager, tag);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getTheme() {
        return R.style.dialog_fragment_style;
    }
}
