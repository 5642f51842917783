/*
 * Abstract binding for the login screen. It keeps references to the username and password fields,
 * the password toggle image, the terms checkbox, the login button, the progress bar and the
 * version and environment labels. The constructor takes thirteen views after the base arguments,
 * and the fields are filled from a subset of them. Two pairs of fields alias one view each.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {
    public final TextView appEnvironmentText;
    public final TextView appVersionText;
    public final Button loginButton;
    public final AppCompatCheckBox termsCheckBox;
    public final ImageView passwordToggleImage;
    public final ImageView ivPasswordToggle;
    public final EditText passwordField;
    public final EditText etPassword;
    public final ProgressBar progressBar;
    public final EditText etUsername;

    public LoginBinding(Object obj, View view, int i, TextView appEnvironmentText, TextView textView, TextView appVersionText, Button loginButton, AppCompatCheckBox appCompatCheckBox, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, EditText passwordField, ProgressBar progressBar, EditText usernameField) {
        super(obj, view, i);
        this.appEnvironmentText = appEnvironmentText;
        this.appVersionText = appVersionText;
        this.loginButton = loginButton;
        this.termsCheckBox = appCompatCheckBox;
        // Both toggle fields take the fourth ImageView parameter, so they always refer to the same
        // view.
        this.passwordToggleImage = imageView4;
        this.ivPasswordToggle = imageView4;
        // passwordField and etPassword share one EditText.
        this.passwordField = passwordField;
        this.etPassword = passwordField;
        this.progressBar = progressBar;
        this.etUsername = usernameField;
    }
}
