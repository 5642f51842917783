package app.scanner;

import android.app.Application;
import android.view.ViewGroup;

import androidx.lifecycle.AndroidViewModel;

import com.vallelia.loader.view.activity.BaseActivity;

/**
 * Scanner model kept in the activity's view model store, so scanner views of one activity share
 * it. BarcodeScanner is the camera implementation.
 */
public abstract class BaseScanner extends AndroidViewModel {

    public BaseScanner(Application application) {
        super(application);
    }

    public abstract boolean isTimedOut();

    public abstract boolean isScanEnabled();

    public abstract void startScan();

    public abstract void stopScan();

    public abstract void setListener(ScanView listener);

    public abstract void setBeepEnabled(boolean enabled);

    public abstract void setAutoRestart(boolean enabled);

    /** Builds the camera preview inside the given container. */
    public abstract void setupPicker(BaseActivity activity, ViewGroup container);
}
