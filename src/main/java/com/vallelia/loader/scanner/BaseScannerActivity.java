/*
 * Hosts a ScannerView in an activity and ties it to the activity lifecycle. onCreate configures
 * the view for either a hardware scanner or the camera and subscribes onScanned to the view's
 * barcode LiveData. onResume starts scanning and onPause stops it. A result for permission request
 * 102 starts scanning when granted or shows a dialog when denied. Subclasses own the scannerView
 * field and must assign it before this class's onCreate runs, because each step here is skipped
 * while it is null.
 */
package com.vallelia.loader.scanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import config.DeviceConfig;

import app.scanner.ActionClickListener;
import app.scanner.EditorActionListener;
import app.scanner.ScannerFocusListener;
import app.scanner.ScannerKeyListener;
import app.scanner.ScannerTextWatcher;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.BaseActivity;

public abstract class BaseScannerActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public ScannerView scannerView;

    /**
     * Chooses the input mode from DeviceConfig and wires the view to match. The hardware path
     * listens to the text field and sizes the container at 60 dp. The camera path sets up the
     * picker inside the container, hides the text field and uses 150 dp.
     */
    public void configureScanner() {
        ScannerView scanner = scannerView;
        if (scanner != null) {
            DeviceConfig deviceConfig = new DeviceConfig();
            scanner.setHardWardScanner(deviceConfig != null ? deviceConfig.isHardwareScanner() : false);
            ViewGroup.LayoutParams layoutParams;
            float heightDp;
            if (scanner.hardwareScanner) {
                // hardware scanner: input arrives through the text field
                scanner.binding.searchInput.setOnEditorActionListener(new EditorActionListener(scanner, 0));
                scanner.binding.searchInput.setOnKeyListener(new ScannerKeyListener(scanner));
                scanner.binding.searchInput.setOnFocusChangeListener(new ScannerFocusListener(scanner));
                scanner.binding.searchInput.addTextChangedListener(new ScannerTextWatcher(scanner));
                scanner.showManualInput();
                layoutParams = scanner.binding.scannerContainer.getLayoutParams();
                heightDp = 60.0F;
            } else {
                scanner.binding.hintText.setOnClickListener(scanner);
                scanner.binding.backIcon.setOnClickListener(scanner);
                // The view's context is cast to BaseActivity, so the scanner only works when
                // hosted by one.
                scanner.viewModel.setupPicker((BaseActivity) scanner.context, scanner.binding.scannerContainer);
                scanner.binding.searchInput.clearFocus();
                scanner.binding.searchInput.setVisibility(View.GONE);
                scanner.binding.clearLayout.setVisibility(View.VISIBLE);
                layoutParams = scanner.binding.scannerContainer.getLayoutParams();
                heightDp = 150.0F;
            }
            layoutParams.height = ViewUtils.dpToPx(heightDp, scanner.getContext());
            // The layout params are changed in place, which does not trigger a layout pass by
            // itself; requestLayout makes the new height take effect.
            scanner.binding.scannerContainer.requestLayout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configureScanner();
        // The observer is bound to this activity's lifecycle, so it fires only while the activity
        // is started. Because initView stores null as the first value, onScanned is called once
        // with null when the activity starts and must tolerate it.
        if (null != scannerView)
            scannerView.getBarcodeLiveData().observe(this, this::onScanned);
    }

    /**
     * Empty hook for subclasses. Values arrive with everything from the first '|' removed, and
     * empty input arrives as null.
     */
    public void onScanned(String barcode) {
    }

    @Override
    public void onPause() {
        super.onPause();

        if (null != scannerView) {
            // For a hardware scanner, stopping only refocuses the input field; otherwise it stops
            // the camera scan.
            scannerView.stopScanning();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Without a scanner view, every request code goes to the default handling.
        if (scannerView == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        switch (requestCode) {
        // Code 102 is handled as the camera request. A grant starts scanning at once instead of
        // waiting for the next resume.
        case 102:
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > DEFAULT_VALUE && grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED) {
                scannerView.startScanning();
            } else {
                DialogInterface.OnClickListener listener = new ActionClickListener(this, 0);
                new AlertDialog.Builder(this).setTitle(getString(R.string.app_name))
                                             .setMessage(R.string.no_camera_permission)
                                             .setPositiveButton(R.string.ok, listener)
                                             .show();
            }
            break;
        default:
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // startScanning checks visibility and the camera permission itself, so calling it here
        // while either is missing does nothing.
        if (null != scannerView)
            scannerView.startScanning();
    }
}
