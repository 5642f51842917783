/*
 * Keeps keyboard focus on the scanner's input field by catching Enter and Tab keys on the view
 * this listener is attached to.
 */
package app.scanner;

import android.view.KeyEvent;
import android.view.View;

import com.vallelia.loader.scanner.ScannerView;

public final class ScannerKeyListener implements View.OnKeyListener {

    public final ScannerView scannerView;

    public ScannerKeyListener(final ScannerView scannerView) {
        this.scannerView = scannerView;
    }

    @Override
    public final boolean onKey(final View view, final int n, final KeyEvent keyEvent) {
        final ScannerView scannerView = this.scannerView;
        // Enter released or Tab moves focus back to the scan input.
        final boolean b = keyEvent.getAction() == 1 && n == 66 || n == 61;
        if (b) {
            scannerView.binding.scanInput.requestFocus();
        }
        // By operator precedence Tab is not filtered by action, so both its press and its release
        // are consumed. Other keys return false and pass on.
        return b;
    }
}
