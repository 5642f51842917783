package com.vallelia.loader.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.utils.NetworkStateMonitor;

import java.util.Objects;

import app.consignment.AppOpeningObserver;
import app.repository.NodeRepository;
import app.trip.TripGroup;
import app.consignment2.DownloadViewModel;

public class AppOpeningActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    // Loads the app compat delegate class and enables vector drawables from resources
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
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
        // Offline shows the network dialog; online with a stored token loads the node
        // configuration before moving on, without one the screen moves on at once.
        NetworkStateMonitor.getInstance(RILApp.instance).connectedLiveData.observe(this, new AppOpeningObserver(this, 0));
        Objects.requireNonNull(logger);
        NodeRepository.getInstance().getNodeConfigurationLiveData().observe(this, new AppOpeningObserver(this, 1));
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
