/*
 * Swaps the scan input's hint with focus: scan_now while the field has focus, before_scan once it
 * loses it. Both strings are read from the ScannerView's context.
 */
package app.scanner;

import android.view.View;

import com.vallelia.loader.R;
import com.vallelia.loader.scanner.ScannerView;

public final class ScannerFocusListener implements View.OnFocusChangeListener {

    public final ScannerView scannerView;

    public ScannerFocusListener(final ScannerView scannerView) {
        this.scannerView = scannerView;
    }

    @Override
    public final void onFocusChange(final View view, final boolean b) {
        final ScannerView scannerView = this.scannerView;
        String s;
        if (b) {
            s = scannerView.getContext().getString(R.string.scan_now);
        } else {
            s = scannerView.getContext().getString(R.string.before_scan);
        }
        // The view argument is not used; the hint always goes to the ScannerView's scanInput.
        scannerView.binding.scanInput.setHint((CharSequence)s);
    }
}
