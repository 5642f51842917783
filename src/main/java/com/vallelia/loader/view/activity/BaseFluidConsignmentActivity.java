/*
 * Extends the consignment screen with a PendingConsignmentViewModel, which is fetched or created
 * from this activity's ViewModelProvider before the rest of onCreate runs. It also handles fluid
 * error messages differently. A message flagged as a fluid error is stored in the consignment
 * repository and opens FluidErrorLabelsInfo for a result instead of a dialog, while every other
 * message goes to the base dialog handling.
 */
package com.vallelia.loader.view.activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;


import com.vallelia.loader.utils.AppServices;

import java.util.Objects;

import app.model.ActionDialog;

import app.repository.ConsignmentRepository;

import app.consignment2.PendingConsignmentViewModel;

public abstract class BaseFluidConsignmentActivity extends BaseConsignmentActivity {
    public PendingConsignmentViewModel fluidViewModel;
    public abstract PendingConsignmentViewModel getFluidViewModelInstance();

    @Override
    public void showDialogFor(ActionDialog actionDialog) {
        // Fluid errors never reach the base dialogs; the message is stored in the repository
        // before the error screen starts.
        if (actionDialog != null && actionDialog.isFluidError()) {
            Objects.requireNonNull(consignmentViewModel);
            ConsignmentRepository.getInstance().setErrorWarningListModel(actionDialog);
            Objects.requireNonNull(AppServices.getInstance(this));
            // Started from AppServices.currentActivity rather than from this activity, with
            // request code 404. That activity must be a BaseActivity, or the cast below throws.
            Intent intent = new Intent(AppServices.currentActivity, FluidErrorLabelsInfo.class);
            ((BaseActivity) AppServices.currentActivity).startActivityForResult(intent, 404);
            return;
        }
        super.showDialogFor(actionDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String simpleName = getClass().getSimpleName();
        PendingConsignmentViewModel.PendingConsignmentViewModelFactory factory =
                new PendingConsignmentViewModel.PendingConsignmentViewModelFactory(simpleName);
        ViewModelProvider store = new ViewModelProvider(this, factory);
        String canonicalName = PendingConsignmentViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<PendingConsignmentViewModel> modelClass = PendingConsignmentViewModel.class;
        // Reuses the view model kept in this activity's store, or creates and stores a new one
        String key = android.support.v4.media.a_2.p("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel model = store.get(key, PendingConsignmentViewModel.class);
        // The provider already returns this type, so the factory branch runs only if the stored
        // object has another type.
        if (modelClass.isInstance(model)) {
        } else {
            model = factory.create(PendingConsignmentViewModel.class);
        }
        // Set before super.onCreate so that the base setup and the subclass's initBinding can
        // already use it.
        fluidViewModel = (PendingConsignmentViewModel) model;
        super.onCreate(savedInstanceState);
    }

}
