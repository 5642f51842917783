/*
 * Treats each change to the scanner input as one complete scan: the trimmed text is posted to the
 * ScannerView, then the field is cleared and refocused.
 */
package app.scanner;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.vallelia.loader.scanner.ScannerView;

public class ScannerTextWatcher implements TextWatcher
{
    public final ScannerView view;

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    public ScannerTextWatcher(final ScannerView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Clearing the field below fires afterTextChanged again with empty text. This check ends
        // that nested call, so nothing empty is posted.
        if (TextUtils.isEmpty((CharSequence)this.view.binding.scanInput.getText().toString())) {
            return;
        }
        this.view.postBarcode(this.view.binding.scanInput.getText().toString().trim());
        this.view.binding.scanInput.getText().clear();
        this.view.binding.scanInput.requestFocus();
    }
}
