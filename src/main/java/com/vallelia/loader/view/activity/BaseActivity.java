/*
 * Common base for the app's screens. onCreate gets or creates an ActionViewModel from this
 * activity's ViewModelProvider, obtains the download tracker and lets the subclass inflate its
 * layout through initBinding. It then observes session errors and the view model's errorLiveData
 * and resultLiveData. Error messages go to the subclass's handleMessage and are cleared
 * afterwards, while result messages become one of three dialog kinds in showDialogFor. Locale
 * wrapping is applied in attachBaseContext and again on configuration changes.
 */
package com.vallelia.loader.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallelia.loader.utils.AppServices;

import app.dialogs.ErrorDialog;
import app.dialogs.ErrorPopupDialog;
import app.dialogs.LabelErrorDialog;

import java.util.Objects;

import app.model.ActionDialog;
import model.ActionState;

import app.consignment.ActivityObserver;
import app.ui.actions.PopupHelper;

import app.repository.NodeRepository;
import app.repository.AppPreferences;

import app.trip.TripGroup;

import app.util.TreeUtils;

import app.consignment2.ActionViewModel;
import app.consignment2.ConsignmentViewModel;
import app.consignment2.DownloadViewModel;
import app.consignment2.LabelViewModel;
import app.consignment2.MainViewModel;

public abstract class BaseActivity extends ProgressBarActivity {
    public static final int DEFAULT_STATE = 0;
    // Loads the app compat delegate class and enables vector drawables from resources
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * Set in onCreate before initBinding runs; subclasses return it from getViewModel.
     */
    public ActionViewModel viewModel;
    public DownloadViewModel tracker;
    public ImageView imageView;
    // Header binding of the fluid screens (set in their initBinding).
    public ViewDataBinding headerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String simpleName = getClass().getSimpleName();
        ActionViewModel.ViewModelFactory factory = new ActionViewModel.ViewModelFactory(simpleName);
        ViewModelProvider store = new ViewModelProvider(this, factory);
        String canonicalName = ActionViewModel.class.getCanonicalName();
        // getCanonicalName is null only for local or anonymous classes, for which no provider key
        // can be built.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ActionViewModel> modelClass = ActionViewModel.class;
        // Reuses the view model kept in this activity's store, or creates and stores a new one
        String key = android.support.v4.media.a_2.p("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel model = store.get(key, ActionViewModel.class);
        // The provider already returns an ActionViewModel here, so the factory branch runs only if
        // the stored object has another type.
        if (modelClass.isInstance(model)) {
        } else {
            model = factory.create(ActionViewModel.class);
        }
        viewModel = (ActionViewModel) model;
        tracker = DownloadViewModel.obtainDownloadViewModel(this, getClass().getSimpleName());
        // initBinding runs after both view models exist, so subclasses can bind them. It is also
        // where imageView gets set, which is why the click listener is attached after it.
        initBinding();
        ImageView view = imageView;
        if (view != null) {
            // The header image goes through onBackPressed, so shouldHandleBack still decides
            // whether the screen closes.
            view.setOnClickListener(clicked -> onBackPressed());
        }
        Objects.requireNonNull(getViewModel());
        // A failed session response (401/403) logs out and opens the mandatory login.
        AppPreferences.getInstance().getSessionErrorHandling().observe(this, new ActivityObserver(this, 0));
        // Each message is handled once: it is reset to null after handleMessage, and the null
        // check skips the notification caused by that reset. An exception from handleMessage is
        // printed and does not stop the reset.
        getViewModel().errorLiveData.observe(this, message -> {
            if (message != null) {
                try {
                    handleMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getViewModel().errorLiveData.setValue(null);
            }
        });
        // Unlike the error stream this one is not cleared; showDialogFor ignores null.
        getViewModel().resultLiveData.observe(this, message -> {
            try {
                showDialogFor(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    public abstract ViewDataBinding getBinding();
    public LabelViewModel getToolbarConfig() {
        return null;
    }
    public MainViewModel getMenuConfig() {
        return null;
    }
    public abstract DownloadViewModel getTracker();
    /**
     * Picks the dialog by the first matching flag, checked in the order error, label error, popup.
     * A message with none of them shows nothing. The plain error dialog can be cancelled; the
     * other two cannot.
     */
    public void showDialogFor(ActionDialog message) {
        if (null == message) return;
        if (message.isErrorDialog()) {
            Objects.requireNonNull(AppServices.getInstance(this));
            try {
                DialogFragment errorDialog = new ErrorDialog();
                errorDialog.setCancelable(true);
                // getDialog returns null until the fragment has built its dialog, so on a new
                // fragment only the fragment-level setCancelable applies.
                Dialog dialog = errorDialog.getDialog();
                if (dialog != null) {
                    dialog.setCancelable(true);
                }
                errorDialog.show(getSupportFragmentManager(), ErrorDialog.class.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (message.isLabelErrorDialog()) {
            Objects.requireNonNull(AppServices.getInstance(this));
            try {
                LabelErrorDialog labelErrorDialog = new LabelErrorDialog();
                labelErrorDialog.setCancelable(false);
                labelErrorDialog.show(getSupportFragmentManager(), LabelErrorDialog.class.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (message.isErrorPopup()) {
            Objects.requireNonNull(AppServices.getInstance(this));
            try {
                ErrorPopupDialog errorPopupDialog = new ErrorPopupDialog();
                errorPopupDialog.setCancelable(false);
                Dialog dialog = errorPopupDialog.getDialog();
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
                errorPopupDialog.show(getSupportFragmentManager(), ErrorPopupDialog.class.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public abstract boolean shouldHandleBack();
    public abstract void handleMessage(ActionDialog actionDialog);
    public void onRefresh() {
    }
    /**
     * Called by the network dialog when it is created; nothing to do by default.
     */
    public void onNetworkDialogCreated() {
    }
    public abstract void initBinding();
    public abstract ActionViewModel getViewModel();
    public ConsignmentViewModel getScannerViewModel() {
        return null;
    }

    /**
     * Logs out of the node repository before passing the flag to AppServices. An exception stops
     * the sequence and is only printed.
     */
    public void setOfflineMode(boolean flag) {
        try {
            Objects.requireNonNull(getTracker());
            NodeRepository.getInstance().logout();
            AppServices.getInstance(this).setOfflineMode(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 402, a successful result moves on to the Forward trip group, and any
        // other result closes this screen.
        if (requestCode == 402) {
            if (resultCode == RESULT_OK) {
                AppServices appServices = AppServices.getInstance(this);
                appServices.navigateTo(TripGroup.Forward);
            } else {
                finish();
            }
        } else if (requestCode == 403 && getViewModel() != null) {
            refreshIfChanged(getViewModel().pendingAction, getViewModel().getCurrentState());
        }
    }
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(TreeUtils.wrapLocale(newBase));
    }
    @Override
    public void onBackPressed() {
        // Subclasses return false to keep the screen open, for example after posting a warning
        // dialog instead.
        if (shouldHandleBack()) {
            super.onBackPressed();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any popup shown through PopupHelper so it does not stay on top of the next
        // screen.
        PopupHelper.dismissPopup();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app locale to the base context after the configuration changes.
        TreeUtils.wrapLocale(getBaseContext());
    }
    @Override
    public void onDestroy() {
        PopupHelper.dismissPopup();
        super.onDestroy();
    }
    /**
     * Only a change of key triggers the refresh, which reruns onConfigurationChanged with the
     * current configuration; equal keys leave the screen as it is. A null state or key throws
     * inside the try and is only printed.
     */
    public void refreshIfChanged(ActionState previousState, ActionState currentState) {
        try {
            if (previousState.getKey().equals(currentState.getKey())) {
            } else {
                onConfigurationChanged(getResources().getConfiguration());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
