/*
 * Handles the login screen's two buttons, chosen by mode. Mode 0 validates the form and publishes
 * credentials for sign-in, and every other mode toggles whether the password is shown. Validation
 * feeds the download view model's statusData LiveData and creates it on first use, so sign-in
 * proceeds in whatever observes that value.
 */
package app.consignment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.consignment2.DownloadViewModel;
import app.ui.actions.PopupHelper;

import auth.Credentials;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.LoginActivity;

import java.util.Objects;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int type) {
        mode = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int messageRes;
                LoginActivity loginActivity = activity;
                int initialValue = LoginActivity.INITIAL_VALUE;
                Objects.requireNonNull(loginActivity);
                ViewUtils.hideKeyboard(loginActivity);
                // Checks run in order and the first failure picks the message: username, then
                // password, then the terms box. For example, a username made only of spaces with a
                // filled password still shows user_error, because the text is trimmed first.
                if (TextUtils.isEmpty(loginActivity.binding.etUsername.getText().toString().trim())) {
                    messageRes = R.string.user_error;
                } else if (TextUtils.isEmpty(loginActivity.binding.etPassword.getText().toString().trim())) {
                    messageRes = R.string.password_error;
                } else if (loginActivity.binding.termsCheckBox.isChecked()) {
                    Credentials credentials = new Credentials();
                    credentials.setLoginId(loginActivity.binding.etUsername.getText().toString().trim());
                    credentials.setPassword(loginActivity.binding.etPassword.getText().toString().trim());
                    DownloadViewModel downloadViewModel = loginActivity.tracker;
                    // statusData may not exist yet, so it is created before the credentials are
                    // set; both credential fields use the trimmed text.
                    if (downloadViewModel.statusData == null) {
                        downloadViewModel.statusData = new androidx.lifecycle.MutableLiveData<>();
                    }
                    downloadViewModel.statusData.setValue(credentials);
                    return;
                } else {
                    messageRes = R.string.tc_pp_validation;
                }
                PopupHelper.showMessage(loginActivity, loginActivity.getString(messageRes));
                return;
            }
        }
        // Toggles the password field between visible and hidden text
        LoginActivity loginActivity = activity;
        // The tag serves as state: null means the password is hidden, so this click shows it, sets
        // a non-null tag and swaps to the hide icon. The else branch reverses all three.
        if (loginActivity.binding.ivPasswordToggle.getTag() == null) {
            loginActivity.binding.ivPasswordToggle.setTag(R.string.app_name);
            loginActivity.binding.etPassword.setInputType(0x91);
            ImageView imageView = loginActivity.binding.ivPasswordToggle;
            int drawableRes = R.drawable.vec_pwd_hide;
            imageView.setImageResource(drawableRes);
        } else {
            loginActivity.binding.ivPasswordToggle.setTag(null);
            loginActivity.binding.etPassword.setInputType(0x81);
            ImageView imageView = loginActivity.binding.ivPasswordToggle;
            int drawableRes = R.drawable.vec_pwd_visible;
            imageView.setImageResource(drawableRes);
        }
        EditText editText = loginActivity.binding.etPassword;
        int length = editText.getText().length();
        // Changing the input type can move the cursor, so it is put back after the last character.
        editText.setSelection(length);
    }
}
