/*
 * Provides a search bar that reads barcodes either from a camera scanner or from a hardware
 * scanner typing into a text field, and publishes the results through a LiveData. The camera
 * scanner is held in a BarcodeScanner view model scoped to the activity. Scanning follows
 * visibility: making the view gone stops it, and making it visible asks for camera permission and
 * then starts or stops. The host activity also calls startScanning and stopScanning from its
 * lifecycle. While the camera runs, this view is registered as the view model's ScanView listener,
 * and postBarcode normalises each value before setting the LiveData.
 */
package com.vallelia.loader.scanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.media.a_2;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.SearchBarBinding;

import app.scanner.BarcodeScanner;
import app.scanner.BaseScanner;
import app.scanner.ScanView;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.PermissionHelper;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.customview.BaseCustomView;

import java.util.Objects;

public class ScannerView extends BaseCustomView implements View.OnClickListener, ScanView {

    public static final int DEFAULT_STATE = 0;
    public SearchBarBinding binding;
    public BaseScanner viewModel;
    public MutableLiveData<String> barcodeLiveData;
    /**
     * Set by the host activity from DeviceConfig. Every scanning method checks it to decide
     * whether the camera is used at all.
     */
    public boolean hardwareScanner = false;


    @Override
    public void initView(Context context, AttributeSet attrs) {

        super.initView(context, attrs);
        // The context must be a BaseActivity. Because the view model is scoped to that activity,
        // every ScannerView in the same activity shares one BarcodeScanner under the same key.
        ComponentActivity activity = (BaseActivity) context;
        BarcodeScanner.ScannerViewModelFactory factory = new BarcodeScanner.ScannerViewModelFactory("ScannerView");
        ViewModelProvider store = new ViewModelProvider(activity, factory);
        String canonicalName = BarcodeScanner.class.getCanonicalName();
        // The canonical name is needed to form the store key, and local or anonymous classes have
        // none.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = a_2.p("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel model = store.get(key, BarcodeScanner.class);
        // If the provider's result is not a BarcodeScanner, a new one is made straight from the
        // factory; that instance is not kept in the store.
        if (BarcodeScanner.class.isInstance(model)) {
        } else {
            model = factory.create(BarcodeScanner.class);
        }
        viewModel = (BarcodeScanner) model;
        barcodeLiveData = new MutableLiveData<>();

        binding = ViewDataBinding.inflateInternal(LayoutInflater.from(context), R.layout.view_scanner, this, true, null);

        // Starts the stream at null so that observers get a defined first value. Auto restart is
        // switched on by default.
        getBarcodeLiveData().setValue(null);
        setTabHereEnabled(true);
    }

    public void stopScanning() {
        // Nothing runs while the view is gone. setVisibility depends on this by stopping before
        // the view becomes gone.
        if (getVisibility() == GONE) {
            return;
        }
        if (hardwareScanner) {
            showManualInput();
        } else {
            // The listener is cleared along with stopping the scan, mirroring setListener(this) in
            // startScanning.
            viewModel.setListener(null);
            viewModel.stopScan();
        }
    }

    public void startScanning() {
        if (getVisibility() == GONE) {
            return;//view is not visible, don't start the scanner
        }
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Without the permission this does
        // nothing, and the host activity starts scanning when the grant arrives.
        if (ContextCompat.checkSelfPermission((BaseActivity) context, "android.permission.CAMERA") == 0) {
            if (hardwareScanner) {//if it's a hardware scanner dont start camera, just focus on input text
                showManualInput();
            } else {
                viewModel.setListener(this);
                // After a time-out the camera is not restarted. The tap hint is shown instead, but
                // only when scanning is enabled; otherwise the hint keeps its current visibility.
                if (!viewModel.isTimedOut()) {
                    viewModel.startScan();
                    binding.hintText.setVisibility(GONE);
                } else if (viewModel.isScanEnabled()) {
                    binding.hintText.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * method to show edit text for search input in case of hardware scanner
     */
    public final void showManualInput() {
        binding.clearLayout.setVisibility(GONE);
        binding.searchInput.setVisibility(VISIBLE);
        // keep the soft keyboard hidden while scanning
        binding.searchInput.setShowSoftInputOnFocus(false);
        binding.searchInput.requestFocus();
    }

    public MutableLiveData<String> getBarcodeLiveData() {
        return barcodeLiveData;
    }

    @Override
    public void postBarcode(String barcode) {
        // LiveData.setValue must run on the main thread. Empty input becomes null, and everything
        // from the first '|' onward is cut: 'A12|7' posts 'A12', while '|7' posts an empty string.
        if (barcodeLiveData != null) {
            if (TextUtils.isEmpty(barcode)) {
                barcode = null;
            } else if (barcode.contains("|")) {
                barcode = barcode.substring(DEFAULT_STATE, barcode.indexOf("|"));
            }
            barcodeLiveData.setValue(barcode);
        }
    }

    public BaseScanner getViewModel() {
        return viewModel;
    }

    public void setCloseButtonEnabled(boolean enabled) {
        binding.backIcon.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setHardWardScanner(boolean dao) {
        hardwareScanner = dao;
    }

    public void setSoundEnable(boolean dao) {
        viewModel.setBeepEnabled(dao);
    }

    public void setTabHereEnabled(boolean dao) {
        viewModel.setAutoRestart(dao);
    }

    @SuppressLint("NonConstantResourceId")
	@Override
    public void onClick(View v) {
        // Tapping the hint starts the camera directly and skips the time-out check in
        // startScanning; for a hardware scanner it refocuses the text field instead. Any exception
        // is printed so the click never crashes the view.
        try {
            switch (v.getId()) {
            case R.id.txt_tab_here:
                if (hardwareScanner) {
                    showManualInput();
                } else {
                    binding.hintText.setVisibility(GONE);
                    viewModel.startScan();
                }
                break;
            case R.id.img_close:
                if (getContext() instanceof BaseScannerActivity) {
                    Objects.requireNonNull((BaseScannerActivity) getContext());
                }
                break;
            default:
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        // Stopping has to happen before super.setVisibility, because once the view is gone
        // stopScanning returns immediately.
        if (visibility == GONE) {
            stopScanning();
        }
        super.setVisibility(visibility);
        // Starting comes after super.setVisibility for the same reason. If the permission helper
        // returns false, scanning stops and can begin later from the activity's permission
        // callback or from onResume.
        if (visibility == VISIBLE) {
            if (PermissionHelper.requestCameraPermission((BaseActivity) context)) {
                startScanning();
            }
            else {
                stopScanning();
            }
        }
    }
}
