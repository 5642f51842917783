/*
 * Shows the login screen and clears any stored session each time the activity is created. onCreate
 * lazily builds a status resource on the shared tracker, creating its source first if needed, and
 * observes it along with the node configuration LiveData. initBinding wires the login button, the
 * password visibility toggle and two highlighted links in the terms checkbox, each given its own
 * handler index. The loading state disables the login button and shows the progress bar, and back
 * is refused when the launching intent marks login as mandatory.
 */
package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.databinding.LoginBinding;
import app.model.ActionDialog;
import app.consignment.LoginClickListener;
import app.consignment.LoginEventHandler;
import app.ui.actions.ResourceDispatcher;
import app.repository.AppPreferences;
import app.repository.NodeRepository;
import app.consignment2.ActionViewModel;
import app.consignment2.DownloadViewModel;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.ViewUtils;

/**
 * An activity for user to log into the application.
 */
public class LoginActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    public LoginBinding binding;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // clear the session data
        AppPreferences.getInstance().clearSession(null);
        DownloadViewModel downloadViewModel = tracker;
        // statusData is created first when absent, because switchMap needs a source LiveData. The
        // null check keeps repeated creations from building a second resource on the same tracker.
        if (downloadViewModel.statusResource == null) {
            if (downloadViewModel.statusData == null) {
                downloadViewModel.statusData = new MutableLiveData<>();
            }
            downloadViewModel.statusResource = Transformations.switchMap(downloadViewModel.statusData,
                    new ResourceDispatcher(downloadViewModel, 10));
        }
        downloadViewModel.statusResource.observe(this, new LoginEventHandler(this, 0));
        // handle configuration of the node
        NodeRepository.getInstance().getNodeConfigurationLiveData().observe(this, new LoginEventHandler(this, 1));
    }

    @Override
    public boolean shouldHandleBack() {
        // When login is mandatory, posts an error and returns false; otherwise returns true.
        if (isLoginMandatory()) {
            viewModel.postSimple(getString(R.string.label_error),
                    getString(R.string.login_mandatory_error));
            return false;
        }
        return true;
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
     * No dialog actions are handled on this screen.
     */
    @Override
    public void handleMessage(final ActionDialog msg) {

    }

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.appVersionText.setText(getString(R.string.app_version_value, "2.4.51"));
        binding.appEnvironmentText.setText(getString(R.string.environment_loader, "production".toUpperCase()));
        binding.appEnvironmentText.setVisibility(View.GONE);
        binding.loginButton.setOnClickListener(new LoginClickListener(this, 0));
        binding.passwordToggleImage.setOnClickListener(new LoginClickListener(this, 1));
        // Starts masked: the tag is cleared, the password input variation is applied and the
        // matching icon is shown.
        binding.passwordToggleImage.setTag(null);
        binding.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.passwordToggleImage.setImageResource(R.drawable.vec_pwd_visible);
        // Both highlighted phrases sit in the same checkbox text, each with its own handler index.
        ViewUtils.applyHighlight(this, binding.termsCheckBox, getString(R.string.terms_conditions), R.color.black, true, true, false,
                new LoginEventHandler(this, 2));
        ViewUtils.applyHighlight(this, binding.termsCheckBox, getString(R.string.privacy_policy), R.color.black, true, true, false,
                new LoginEventHandler(this, 3));
    }

    public final boolean isLoginMandatory() {
        // A missing intent or an absent extra both count as not mandatory.
        return (getIntent() != null && getIntent().getBooleanExtra("LOGIN_MANDATORY", false));
    }

    @Override
    public void hideLoading()
    {
        // Re-enables the login button that showLoading disabled.
        binding.loginButton.setEnabled(true);        binding.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void showLoading(boolean silent) {
        // Keeping the button disabled while loading stops a second login from starting.
        binding.loginButton.setEnabled(false);        binding.progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public ActionViewModel getViewModel() {
        return viewModel;
    }
}
