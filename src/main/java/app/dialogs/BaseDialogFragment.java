package app.dialogs;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.vallelia.loader.R;

public abstract class BaseDialogFragment extends androidx.fragment.app.k_2 {

    @Override
    public void Q() {
        super.Q();

        // The window is 90% of the screen width, e.g. a 1080 px wide display gives 972 px; height
        // wraps the content.
        Double width = x().getDisplayMetrics().widthPixels * 0.9;
        s0.getWindow().setLayout(width.intValue(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void r0(FragmentManager manager, String tag) {
        N = true;
        if (E != null) {
            FragmentManager fm = E;
            fm.J.b(this);
        } else {
            O = true;
        }
        super.r0(manager, tag);
    }

    public void dismissSafely() {
        // Skipped when y is set; any exception thrown while closing is swallowed, so callers never
        // see it.
        try {
            if (!y) {
                l0(false, false);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);
    }

    @Override
    public int m0() {
        return R.style.dialog_fragment_style;
    }
}
