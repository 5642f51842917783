/*
 * Gives activities one reusable progress dialog. showProgress creates it on first use with a
 * custom layout on a transparent window, and later calls only re-show it with the requested
 * cancelability. The other show and hide methods all delegate to showProgress and hideProgress.
 */
package com.vallelia.loader.view.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatActivity;

import com.vallelia.loader.R;

/**
 * Shows a progressBar
 */
public abstract class ProgressBarActivity extends AppCompatActivity {
    /**
     * Created by showProgress on first use and reused afterwards; null until then.
     */
    public ProgressDialog progressDialog;

    public void hideProgress() {
        // Dismisses only a dialog that is showing; any failure is printed and ignored.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress(boolean isCancellable) {
        try {
            // The first call shows the dialog, then sets its layout, spinner style, transparent
            // background and cancelability.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(this, null, null);
                progressDialog.setContentView(R.layout.layout_progress);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.setCancelable(isCancellable);
            }
            // A hidden dialog gets the current cancelability before it shows again. One already
            // showing keeps its old setting, so showProgress(true) during a non-cancelable display
            // leaves it non-cancelable.
            if (!progressDialog.isShowing()) {
                progressDialog.setCancelable(isCancellable);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading(boolean isCancellable) {
        showProgress(isCancellable);
    }

    public void hideLoading() {
        hideProgress();
    }

    public void showLoader(boolean isCancellable) {
        showProgress(isCancellable);
    }

    public void hideLoader() {
        hideProgress();
    }

    /**
     * Reaches hideProgress through hideLoading.
     */
    public void hideShimmerLoading() {
        hideLoading();
    }
}
