/*
 * Holds the DateFilterView and kind that are handed to a DatePickerDialogFragment as its listener;
 * DateFilterClickListener creates it with kind 0.
 */
package app.ui.actions;

import com.vallelia.loader.view.customview.DateFilterView;

import app.dialogs.DatePickerDialogFragment;

public final class DatePickerCallback implements DatePickerDialogFragment.Callback {
   public final DateFilterView view;
   public final int kind;

   public DatePickerCallback(DateFilterView view, int kind) {
      this.kind = kind;
      this.view = view;
   }
}
