/*
 * Wraps a Scandit BarcodePicker as a view model that scans, reports codes and pauses itself after
 * idle time. setupPicker must run first: it builds the symbology settings, adds the picker to the
 * given layout and registers this object as scan listener. startScan and stopScan then drive both
 * the picker and a 10 second idle timer. Each scan hands the first new code to a background task.
 * A timer expiry sets timedOut and asks the attached ScannerView to stop scanning and show its
 * hint, and the auto-restart flag decides whether startScan rearms that timer.
 */
package app.scanner;

import android.app.Application;
import android.media.ToneGenerator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;

import app.executor.AppExecutors;
import app.motion.ActionRunnable;
import app.factory.BaseViewModelFactory;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.view.activity.BaseActivity;
import com.scandit.barcodepicker.BarcodePicker;
import com.scandit.barcodepicker.OnScanListener;
import com.scandit.barcodepicker.ScanSession;
import com.scandit.barcodepicker.ScanSettings;
import com.scandit.barcodepicker.ScanditLicense;
import com.scandit.recognition.Barcode;
import com.scandit.recognition.SymbologySettings;

public class BarcodeScanner extends BaseScanner implements OnScanListener
{
    /**
     * Set through setListener. pauseOnTimeout casts it to ScannerView, so any other ScanView
     * implementation fails there.
     */
    public ScanView listener;
    /**
     * Null until setupPicker runs, so startScan and stopScan need setupPicker to have been called
     * first.
     */
    public BarcodePicker picker;
    /**
     * Released and recreated by setBeepEnabled; it is null while beeping is off or after creation
     * failed.
     */
    public ToneGenerator tone;
    /**
     * True after the idle timer has expired; startScan and setAutoRestart(true) clear it.
     */
    public boolean timedOut;

    public final CountDownTimer timer;
    /**
     * Doubles as the auto-restart flag: startScan rearms the idle timer only while it is true.
     */
    public boolean scanEnabled;
    public boolean beepEnabled;

    @Override
    public void didScan(final ScanSession scanSession) {
        // Frames with no newly recognized code are ignored.
        if (scanSession.getNewlyRecognizedCodes().isEmpty()) {
            return;
        }
        // Only the first newly recognized code of the frame is handled here.
        final Barcode barcode = (Barcode)scanSession.getNewlyRecognizedCodes().get(0);
        // The code goes to an ActionRunnable with action code 12 on the background executor, so
        // the scan callback returns without waiting for that work.
        AppExecutors.getInstance().backgroundExecutor.execute(new ActionRunnable(this, barcode, 12));
    }

    @Override
    public boolean isTimedOut() {
        return this.timedOut;
    }

    @Override
    public boolean isScanEnabled() {
        return this.scanEnabled;
    }

    @Override
    public void stopScan() {
        this.picker.stopScanning();
        // Cancelling the timer keeps a stopped scanner from being marked timed out later.
        this.timer.cancel();
    }

    @Override
    public void startScan() {
        this.picker.startScanning();
        this.timedOut = false;
        // Cancelling before the optional start makes the 10 seconds count from this call. For
        // example, a restart 7 seconds into a countdown still gets a full 10 more seconds.
        this.timer.cancel();
        if (this.scanEnabled) {
            this.timer.start();
        }
    }

    @Override
    public void setListener(final ScanView listener) {
        this.listener = listener;
    }

    @Override
    public void setBeepEnabled(final boolean b) {
        this.beepEnabled = b;
        // Any existing generator is released first, so toggling never keeps two alive. If
        // construction throws, tone has already been set to null at that point.
        try {
            if (this.tone != null) {
                this.tone.release();
                this.tone = null;
            }
            if (b) {
                // Stream 3, with the second argument as volume on the 0 to 100 scale.
                this.tone = new ToneGenerator(3, 100);
            } else {
                this.tone = null;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // When no generator can be made, beeping is switched off so the flag matches the
            // missing tone.
            this.beepEnabled = false;
        }
    }

    @Override
    public void setAutoRestart(final boolean scanEnabled) {
        this.scanEnabled = scanEnabled;
        // Turning auto-restart off does not cancel a running timer; that timer still calls
        // pauseOnTimeout when it expires.
        if (scanEnabled) {
            this.timedOut = false;
            this.timer.start();
        }
    }

    /**
     * Factory whose create returns a new BarcodeScanner on RILApp.instance, whatever class is
     * requested.
     */
    public static class ScannerViewModelFactory extends BaseViewModelFactory
    {
        public <T extends ViewModel> T create(final Class<T> modelClass) {
            return (T) new BarcodeScanner(RILApp.instance);
        }

        public ScannerViewModelFactory(final String s) {
        }
    }

    public BarcodeScanner(final Application application) {
        super(application);
        this.timedOut = false;
        // Pauses scanning when nothing was scanned for 10 seconds.
        this.timer = new CountDownTimer(10000L, 10000L) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // The flag is set before pauseOnTimeout runs, so isTimedOut already reports true
                // while the view reacts.
                BarcodeScanner.this.timedOut = true;
                BarcodeScanner.this.pauseOnTimeout();
            }
        };
        // Auto-restart and beep both start enabled.
        this.scanEnabled = true;
        this.beepEnabled = true;
        RILApp.resolveString(R.string.scan_now);
        ScanditLicense.setAppKey("YOUR_SCANDIT_APP_KEY");
    }

    /**
     * Acts only when a listener is attached and that view's own view model still reports scanning
     * enabled. It then makes the hint text visible and stops scanning through that view model.
     */
    public final void pauseOnTimeout() {
        if (this.listener != null) {
            final ScannerView scannerView = (ScannerView)this.listener;
            if (scannerView.viewModel.isScanEnabled()) {
                scannerView.binding.hintText.setVisibility(View.VISIBLE);
                scannerView.viewModel.stopScan();
            }
        }
    }

    // Returns the inclusive range [n, n2] as shorts.
    public final short[] createRange(final int n, final int n2) {
        // Example: createRange(4, 50) gives 50 - 4 + 1 = 47 entries, 4 through 50; the size is
        // held as a short.
        final short n3 = (short)(n2 - n + 1);
        final short[] array = new short[n3];
        int n4 = 0;
        // n4 is the output index and advances in step with the value n5.
        for (short n5 = (short)n; n5 <= n2; ++n5, ++n4) {
            array[n4] = n5;
        }
        return array;
    }

    @Override
    public void setupPicker(final BaseActivity activity, final ViewGroup viewGroup) {
        final ScanSettings settings = ScanSettings.create();
        // These fifteen symbologies are switched on; any others keep what ScanSettings.create gave
        // them.
        final int[] symbologies = new int[] { Barcode.SYMBOLOGY_EAN13, Barcode.SYMBOLOGY_EAN8, Barcode.SYMBOLOGY_UPCA, Barcode.SYMBOLOGY_UPCE, Barcode.SYMBOLOGY_CODE39, Barcode.SYMBOLOGY_CODE128, Barcode.SYMBOLOGY_CODE11, Barcode.SYMBOLOGY_CODE93, Barcode.SYMBOLOGY_AZTEC, Barcode.SYMBOLOGY_QR, Barcode.SYMBOLOGY_MICRO_QR, Barcode.SYMBOLOGY_DATA_MATRIX, Barcode.SYMBOLOGY_MICRO_PDF417, Barcode.SYMBOLOGY_PDF417, Barcode.SYMBOLOGY_MAXICODE };
        for (int i = 0; i < symbologies.length; ++i) {
            settings.setSymbologyEnabled(symbologies[i], true);
        }
        // Each labelled block configures one group inside its own try. An exception in one block
        // is printed, and the later blocks still run.
        configureCode128: {
            if (settings == null) {
                break configureCode128;
            }
            try {
                final SymbologySettings symbologySettings = settings.getSymbologySettings(Barcode.SYMBOLOGY_CODE128);
                if (symbologySettings == null) {
                    break configureCode128;
                }
                // Code 128 accepts 4 to 50 symbols, reads colour-inverted codes and has the
                // strip_leading_fnc1 extension on.
                symbologySettings.setActiveSymbolCounts(this.createRange(4, 50));
                symbologySettings.setColorInvertedEnabled(true);
                symbologySettings.setExtensionEnabled("strip_leading_fnc1", true);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        configureCode39: {
            if (settings == null) {
                break configureCode39;
            }
            try {
                final SymbologySettings symbologySettings = settings.getSymbologySettings(Barcode.SYMBOLOGY_CODE39);
                if (symbologySettings == null) {
                    break configureCode39;
                }
                // Code 39 accepts 3 to 40 symbols, with the full_ascii extension on.
                symbologySettings.setActiveSymbolCounts(this.createRange(3, 40));
                symbologySettings.setExtensionEnabled("full_ascii", true);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        configureInverted: {
            if (settings == null) {
                break configureInverted;
            }
            try {
                // Within this block, an exception on one symbology skips the ones listed after it.
                settings.getSymbologySettings(Barcode.SYMBOLOGY_AZTEC).setColorInvertedEnabled(true);
                settings.getSymbologySettings(Barcode.SYMBOLOGY_DATA_MATRIX).setColorInvertedEnabled(true);
                settings.getSymbologySettings(Barcode.SYMBOLOGY_DOTCODE).setColorInvertedEnabled(true);
                settings.getSymbologySettings(Barcode.SYMBOLOGY_QR).setColorInvertedEnabled(true);
                settings.getSymbologySettings(Barcode.SYMBOLOGY_MICRO_QR).setColorInvertedEnabled(true);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        configureCode11: {
            if (settings == null) {
                break configureCode11;
            }
            try {
                // Code 93 shares this try with Code 11, so it is configured only if both Code 11
                // calls succeed. Code 11 takes 3 to 32 symbols with a mod 11 checksum; Code 93
                // takes 5 to 40 symbols with full_ascii.
                settings.getSymbologySettings(Barcode.SYMBOLOGY_CODE11).setActiveSymbolCounts(this.createRange(3, 32));
                settings.getSymbologySettings(Barcode.SYMBOLOGY_CODE11).setChecksums(SymbologySettings.CHECKSUM_MOD_11);
                final SymbologySettings symbologySettings = settings.getSymbologySettings(Barcode.SYMBOLOGY_CODE93);
                symbologySettings.setActiveSymbolCounts(this.createRange(5, 40));
                symbologySettings.setExtensionEnabled("full_ascii", true);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        settings.setCameraFacingPreference(0);
        // The picker is added to the caller's ViewGroup and kept in picker. Registering this
        // object as its scan listener routes recognitions to didScan.
        final BarcodePicker barcodePicker = new BarcodePicker(activity, settings);
        viewGroup.addView(barcodePicker);
        this.picker = barcodePicker;
        this.picker.setOnScanListener(this);
    }
}
