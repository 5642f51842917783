package app.dialogs;

import android.view.View;

import com.vallelia.loader.model.datamodel.DatePickerModel;
import com.vallelia.loader.view.customview.DateFilterView;

import app.ui.actions.DatePickerCallback;

/**
 * Click handler for DatePickerDialogFragment. Kind 0 only calls owner.dismiss(); other kinds first
 * apply the chosen date to the filter view.
 */
public final class DateFilterClickListener implements View.OnClickListener {
	
	public final int kind;
	public final DatePickerDialogFragment owner;
	
	public DateFilterClickListener(DatePickerDialogFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				owner.dismiss();
				break;
			default: {
				DatePickerDialogFragment.Callback listener = owner.listener;
				DatePickerModel model = owner.model;
				// The listener must be a DatePickerCallback. Its kind 0 sets the start date, and
				// any other kind sets the end date.
				DatePickerCallback callback = (DatePickerCallback) listener;
				switch (callback.kind) {
					case 0: {
						DateFilterView filterView = callback.view;
						// A null selection keeps the previous date on screen, but it still reaches
						// the change listener as null.
						if (model != null) {
							filterView.startModel = model;
							filterView.filterInfo.setFromDatePickerModel(model);
						}
						filterView.binding.txtFromDateValue.setText(filterView.startModel.getDisplayText());
						DateFilterView.DateFilterChangeListener changeListener = filterView.dateFilterChangeListener;
						if (changeListener != null) {
							changeListener.onStartDateChanged(model);
						}
						filterView.refresh();
						break;
					}
					default: {
						DateFilterView filterView = callback.view;
						if (model != null) {
							filterView.endModel = model;
							filterView.filterInfo.setToDatePickerModel(model);
						}
						filterView.binding.txtToDateValue.setText(filterView.endModel.getDisplayText());
						DateFilterView.DateFilterChangeListener changeListener = filterView.dateFilterChangeListener;
						if (changeListener != null) {
							changeListener.onEndDateChanged(model);
						}
						break;
					}
				}
				// owner.dismiss() runs only after the filter view has been updated, for start and end
				// dates alike.
				owner.dismiss();
				break;
			}
		}
	}
}
