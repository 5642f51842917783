package com.vallelia.loader.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.l_2;
import androidx.appcompat.widget.o0_2;

import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.utils.NetworkStateMonitor;

import java.util.Objects;

import app.repository.NodeRepository;
import app.trip.TripGroup;
import app.consignment2.DownloadViewModel;

public class AppOpeningActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    // Loads the app compat delegate class and enables vector drawables from resources
    static {
        l_2.n.getClass();
        o0_2.a = true;
    }
    public DownloadViewModel logger = null;
    public boolean isDataLoaded = false;
    public boolean isConfigLoaded = false;
    public boolean isForwardPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // logger is set before super.onCreate, and the check in this method throws
        // NullPointerException if obtainDownloadViewModel returned null.
        logger = DownloadViewModel.obtainDownloadViewModel(this, getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        NetworkStateMonitor.getInstance(RILApp.instance).connectedData.f(this, connectedState -> {
            // Any connectivity emission counts as loaded, including null. The config callback
            // below ignores null.
            isDataLoaded = true;
            finishIfReady();
        });
        Objects.requireNonNull(logger);
        NodeRepository.getInstance().getNodeConfigurationLiveData().f(this, data -> {
            if (data != null) {
                isConfigLoaded = true;
                finishIfReady();
            }
        });
    }

    // Leaves the opening screen once both loads have finished
    public final synchronized void finishIfReady() {
        if (isDataLoaded && isConfigLoaded && !isFinishing()) {
            AppServices appServices = AppServices.getInstance(this);
            // When a forward is pending, this navigates to the Forward group. Otherwise it only
            // turns offline mode off.
            if (isForwardPending) {
                appServices.navigateTo(TripGroup.Forward);
            } else {
                appServices.setOfflineMode(false);
            }
            finish();
        }
    }
}
