/*
 * Routes a text field's editor action to one of four owners picked by the type code: the scanner
 * input, two trip list search fields, or a manual entry dialog. The target is stored as Object and
 * cast per type, so it must match the code.
 */
package app.scanner;

import android.view.KeyEvent;
import android.widget.TextView;

import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.NavTripListActivity;
import com.vallelia.loader.view.activity.NormalTripListActivity;

import java.util.Objects;

import app.callback.ResultCallback;
import app.dialogs.ManualEntryDialog;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final int type;
    public final Object target;

    public EditorActionListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        final int type = this.type;
        boolean handled = false;
        switch (type) {
            case 0: {
                final ScannerView scannerView = (ScannerView)this.target;
                Objects.requireNonNull(scannerView);
                // Only action id 3 submits: the trimmed input goes to postBarcode and the event is
                // consumed. Other actions return false, so default handling continues.
                if (n == 3) {
                    scannerView.postBarcode(scannerView.binding.scanInput.getText().toString().trim());
                    return true;
                }
                return false;
            }
            case 1: {
                final NavTripListActivity activity = (NavTripListActivity)this.target;
                // Both trip list cases delegate fully, passing the action id, the current search
                // text and the field itself, and return whatever onSearchAction decides.
                return activity.onSearchAction(n, activity.binding.tripContent.searchText.getText().toString(), activity.binding.tripContent.searchText);
            }
            case 2: {
                final NormalTripListActivity activity = (NormalTripListActivity)this.target;
                return activity.onSearchAction(n, activity.binding.searchText.getText().toString(), activity.binding.searchText);
            }
            default: {
                final ManualEntryDialog manualEntryDialog = (ManualEntryDialog)this.target;
                Objects.requireNonNull(manualEntryDialog);
                // The text is passed untrimmed, unlike the scanner case. With no listener set, the
                // keyboard still hides and the event is consumed, but the dialog stays open.
                if (n == 3) {
                    ViewUtils.hideKeyboard(manualEntryDialog.getActivity());
                    final ResultCallback listener = manualEntryDialog.listener;
                    if (listener != null) {
                        listener.onSuccess(manualEntryDialog.binding.inputBox.getText().toString());
                        manualEntryDialog.dismissSafely();
                    }
                    handled = true;
                }
                return handled;
            }
        }
    }
}
