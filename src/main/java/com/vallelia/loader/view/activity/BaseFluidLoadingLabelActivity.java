/*
 * Extends the trip label screen with a load-percentage display and a fluid-error path. onCreate
 * obtains a CapacityViewModel into fluidViewModel before the base onCreate runs. That base
 * onCreate then calls the overridden observeViewModel, which adds two FluidLabelObserver instances
 * on top of the base observers. A fluid-error dialog stores its selection on tripLabelViewModel
 * and opens FluidErrorLabelsInfo with request code 404, and onActivityResult answers that code by
 * dropping or clearing that state. updateProgress renders a percentage into a LoadProgressBinding.
 */
package com.vallelia.loader.view.activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;


import app.consignment.FluidLabelObserver;
import app.consignment2.CapacityViewModel;
import app.databinding.LoadProgressBinding;

import com.google.android.material.progressindicator.ProgressIndicator;
import com.vallelia.loader.R;
import com.vallelia.loader.utils.AppServices;

import java.util.Objects;

import task.DelayedAction;

import app.model.ActionDialog;

public abstract class BaseFluidLoadingLabelActivity extends BaseTripLabelActivity {
    public static final int DEFAULT_VALUE3;
    /**
     * Set in onCreate before super.onCreate, so it is already in place while the base onCreate
     * runs observeViewModel.
     */
    public CapacityViewModel fluidViewModel;

    static {
        DEFAULT_VALUE3 = 0;
    }

    public abstract CapacityViewModel getViewModel2();

    public abstract void onProgressChanged(int percent);

    /**
     * A negative percentage hides the whole layout and returns before anything else changes.
     * Otherwise the bar animates only above zero, and the text turns black above 55, so 55 stays
     * white and 56 is black.
     */
    public void updateProgress(LoadProgressBinding binding, int percentage) {
        if (percentage < 0) {
            binding.loadPercentageLayout.setVisibility(View.GONE);
            return;
        }

        binding.loadPercentageLayout.setVisibility(View.VISIBLE);
        binding.loadIndicator.setProgressCompat(percentage, percentage > 0);
        binding.messageText.setText(getString(R.string.load_percentage, percentage));

        if (percentage <= 55)
            binding.messageText.setTextColor(getResources().getColor(R.color.white));
        else
            binding.messageText.setTextColor(getResources().getColor(R.color.black));

        // With a trip, 80 turns the bar red and 79 leaves it yellow_dark. Without a trip the
        // threshold is Integer.MAX_VALUE, so no int percentage reaches it and the bar stays
        // yellow_dark.
        int threshold;
        if (this.trip == null)
            threshold = Integer.MAX_VALUE;
        else
            threshold = 80;
        final ProgressIndicator view = binding.loadIndicator;
        if (percentage >= threshold)
            view.setIndicatorColors(new int[]{getResources().getColor(R.color.red)});
        else
            view.setIndicatorColors(new int[]{getResources().getColor(R.color.yellow_dark)});
    }

    @Override
    public void showDialogFor(ActionDialog dialog) {
        // A null dialog falls through to the base showDialogFor. Fluid errors are handled here and
        // return before the base class sees them.
        if (dialog == null) {
        } else if (dialog.isFluidError()) {
            tripLabelViewModel.setTripSelection(dialog);
            Objects.requireNonNull(AppServices.getAppServices(this));
            // The screen is started from AppServices.context with request code 404, the code
            // onActivityResult below handles.
            Intent intent = new Intent(AppServices.context, FluidErrorLabelsInfo.class);
            ((BaseActivity) AppServices.context).startActivityForResult(intent, 404);
            return;
        }

        super.showDialogFor(dialog);
    }

    @Override
    public void observeViewModel(Bundle savedInstanceState) {
        super.observeViewModel(savedInstanceState);
        // The two observers differ only in the index 0 or 1. The base class has already put its
        // own observer on getLabelSource, so label source changes reach both.
        byte b = 0;

        tripLabelViewModel.getTripStatusData().observe(this, new FluidLabelObserver(this, b));
        tripLabelViewModel.getLabelSource().observe(this, new FluidLabelObserver(this, b + 1));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Result 404 (the fluid error screen) is kept from the base class and is the only one
        // that the result-code branch below answers: a cancelled result drops the selection, and
        // any other result clears results and runs DelayedAction 6 after 750 ms.
        if (requestCode != 404)
            super.onActivityResult(requestCode, resultCode, data);
        else if (resultCode == DEFAULT_VALUE2) {
            tripLabelViewModel.setTripSelection(null);
        } else {
            tripLabelViewModel.clearResults();
            new Handler().postDelayed(new DelayedAction(this, 6), 750L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The factory is keyed by the concrete subclass name. If the provider returns something
        // that is not a CapacityViewModel, the model comes from a direct factory.create instead.
        String simpleName = getClass().getSimpleName();
        CapacityViewModel.CapacityViewModelFactory factory = new CapacityViewModel.CapacityViewModelFactory(simpleName);
        ViewModelProvider store = new ViewModelProvider(this, factory);
        String canonicalName = CapacityViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = android.support.v4.media.a_2.p("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel model = store.get(key, CapacityViewModel.class);
        if (CapacityViewModel.class.isInstance(model)) {
        } else {
            model = factory.create(CapacityViewModel.class);
        }
        fluidViewModel = (CapacityViewModel) model;
        super.onCreate(savedInstanceState);
    }
}
