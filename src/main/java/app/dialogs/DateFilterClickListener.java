package app.dialogs;

import android.view.View;

import com.vallelia.loader.model.datamodel.DatePickerModel;
import com.vallelia.loader.view.customview.DateFilterView;

import app.ui.actions.DatePickerCallback;

/**
 * Click handler for DatePickerDialogFragment. Kind 0 only calls owner.k0(); other kinds first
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
				owner.k0();
				break;
			default: {
				DatePickerDialogFragment.OnDateSelectedListener listener = owner.listener;
				DatePickerModel model = owner.selectedDate;
				// The listener must be a DatePickerCallback. Its type 0 sets the start date, and
				// any other type sets the end date.
				DatePickerCallback callback = (DatePickerCallback) listener;
				switch (callback.type) {
					case 0: {
						DateFilterView filterView = callback.filterView;
						// A null selection keeps the previous date on screen, but it still reaches
						// the change listener as null.
						if (model != null) {
							filterView.startDate = model;
							filterView.filterModel.setStartDate(model);
						}
						filterView.binding.txtFromDateValue.setText(filterView.startDate.getDisplayText());
						DateFilterView.OnDateChangeListener changeListener = filterView.dateChangeListener;
						if (changeListener != null) {
							changeListener.onStartDateChanged(model);
						}
						filterView.refresh();
						break;
					}
					default: {
						DateFilterView filterView = callback.filterView;
						if (model != null) {
							filterView.endDate = model;
							filterView.filterModel.setEndDate(model);
						}
						filterView.binding.txtToDateValue.setText(filterView.endDate.getDisplayText());
						DateFilterView.OnDateChangeListener changeListener = filterView.dateChangeListener;
						if (changeListener != null) {
							changeListener.onEndDateChanged(model);
						}
						break;
					}
				}
				// owner.k0() runs only after the filter view has been updated, for start and end
				// dates alike.
				owner.k0();
				break;
			}
		}
	}
}
