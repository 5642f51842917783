/*
 * Handles clicks on a DateFilterView's date controls. Kind 0 builds a picker dialog for the start
 * model, and any other kind defers to the view's showDatePicker. Either one opens only when the
 * view has no change listener, or when that listener reports the matching date as not valid.
 */
package app.ui.actions;

import android.os.Bundle;
import android.view.View;

import com.vallelia.loader.model.datamodel.DatePickerModel;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.customview.DateFilterView;

import app.dialogs.DatePickerDialogFragment;

public final class DateFilterClickListener implements View.OnClickListener {
   public final DateFilterView view;
   public final int kind;

   public DateFilterClickListener(DateFilterView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public void onClick(View view) {
      switch (this.kind) {
         case 0:
            if (this.view.dateFilterChangeListener == null || !this.view.dateFilterChangeListener.isStartDateValid()) {
               // The dialog receives the current start model under the key "model", the activity
               // whose support fragment manager shows it, and a DatePickerCallback of kind 0 as
               // its listener.
               BaseActivity activity = this.view.activity;
               DatePickerModel startModel = this.view.startModel;
               DatePickerCallback callback = new DatePickerCallback(this.view, 0);
               Bundle bundle = new Bundle();
               bundle.putParcelable("model", startModel);
               DatePickerDialogFragment dialog = new DatePickerDialogFragment();
               dialog.activity = activity;
               dialog.listener = callback;
               dialog.setArguments(bundle);
               dialog.show(dialog.activity.getSupportFragmentManager(), DatePickerDialogFragment.class.getSimpleName());
               return;
            }
            break;
         default:
            if (this.view.dateFilterChangeListener == null || !this.view.dateFilterChangeListener.isEndDateValid()) {
               this.view.showDatePicker();
               return;
            }
            break;
      }

   }
}
