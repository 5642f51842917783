/*
 * Lets the user view and change app settings: a scanner switch, a zone-view switch and a language
 * choice, shown alongside the device id. The screen works on the settings object read from the
 * view model in onCreate. shouldHandleBack saves it through AppPreferences, writes it back to the
 * view model and finishes with RESULT_OK. Choosing a different language saves at once, wraps the
 * locale on the base context and recreates the activity.
 */
package com.vallelia.loader.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Transformations;

import app.consignment.ClickDispatcher;
import app.consignment.SettingsToggleListener;
import app.consignment2.ActionViewModel;
import app.consignment2.DownloadViewModel;
import app.databinding.AbstractScannerSettingsBinding;
import app.dispatch.TaskDispatcher;
import app.repository.AppPreferences;
import app.trip.TripGroup;
import app.ui.actions.ResourceDispatcher;
import app.model.ActionDialog;
import app.model.AppSettings;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.AppServices;

import app.util.TreeUtils;

public class SettingsActivity extends BaseActivity {
    public static final int DEFAULT_LANGUAGE = 0;
    public AbstractScannerSettingsBinding binding;
    public AppSettings settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // settings is assigned only after super.onCreate, and updateViews does nothing while it is
        // null, so the switches are filled here.
        settings = viewModel.settings;
        updateViews();
        binding.scannerSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, DEFAULT_LANGUAGE));
        binding.zoneViewSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        binding.languageLayout.setOnClickListener(new ClickDispatcher(this, 4));
        // The switchMap is built once per view model, so a recreated activity, for instance after
        // a language change, only re-observes it.
        if (viewModel.resultData == null) {
            viewModel.resultData = Transformations.switchMap(viewModel.requestData, new ResourceDispatcher(viewModel, 9));
        }
        viewModel.resultData.observe(this,
                new TaskDispatcher(this, 18));
    }

    @Override
    public boolean shouldHandleBack() {
        // Saving happens on every back press, even when nothing changed. The trip group is set to
        // Forward only when the activity has an intent.
        AppPreferences.getInstance().saveSettings(settings);
        viewModel.settings = settings;
        if (getIntent() != null) {
            AppServices.getInstance(this).setTripGroup(TripGroup.Forward);
        }
        setResult(RESULT_OK);
        finish();
        return false;
    }

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        imageView = binding.actionBarHeader.firstImage;
        binding.actionBarHeader.secondImage.setVisibility(View.GONE);
        binding.appVersionValue.setText("2.4.51");
        binding.deviceIdValue.setText(AppPreferences.getInstance().getDeviceIdOrDash());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the one in shouldHandleBack, see this
        // newest intent.
        setIntent(intent);
        updateViews();
    }

    @Override
    public void handleMessage(ActionDialog dialogFragment) {
    }

    public final void updateViews() {
        if (settings == null){
            return;
        }
        binding.scannerSwitch.setChecked(settings.isScannerEnabled());
        binding.zoneViewSwitch.setChecked(settings.isZoneViewEnabled());
        binding.languageValue.setText(settings.getLanguageName());
        // The zone-view row is hidden when the tracker is ready, and nothing here shows it again.
        if (tracker.isReady()) {
            binding.zoneViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public ActionViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public DownloadViewModel getTracker() {
        return tracker;
    }

    /**
     * A which value of 1 selects Hindi and any other value selects English, so which 0 gives
     * English. When the chosen language equals the old one, only the label text is refreshed.
     * Otherwise the settings are saved and mirrored to the view model before the locale is wrapped
     * and the activity is recreated.
     */
    public static void onLanguageSelected(SettingsActivity activity, DialogInterface dialog, int which) {
        String currentLanguage = activity.settings.getLanguage();
        activity.settings.setLanguage(which == 1 ? activity.getString(R.string.lang_hindi) : activity.getString(R.string.lang_english));
        activity.binding.languageValue.setText(activity.settings.getLanguageName());
        if (!currentLanguage.equals(activity.settings.getLanguage())) {
            AppPreferences.getInstance().saveSettings(activity.settings);
            activity.viewModel.settings = activity.settings;
            TreeUtils.wrapLocale(activity.getBaseContext());
            activity.superRecreate();
        }
    }

    /**
     * Lets the static language handler call the superclass recreate.
     */
    private void superRecreate() {
        super.recreate();
    }
}
