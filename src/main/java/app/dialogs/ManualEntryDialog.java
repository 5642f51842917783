/*
 * Text-entry dialog. onCreateView inflates the layout, routes the ok button, the close image and
 * the input's editor action to this fragment, and sets the header, hint and button text.
 * onActivityCreated then schedules ActionRunnable kind 13 on the input box 400 ms later. A click
 * hides the keyboard, passes the typed text to listener.onSuccess for btn_ok, and closes the
 * dialog.
 */
package app.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.ViewUtils;

import app.databinding.InputDialogBinding;
import app.motion.ActionRunnable;
import app.scanner.EditorActionListener;
import app.callback.ResultCallback;

/**
 * Dialog with one text field for manual entry. The header, hint and button text can each be
 * overridden by keys in the arguments bundle.
 */
public class ManualEntryDialog extends BaseDialogFragment implements View.OnClickListener {
	
	public InputDialogBinding binding;
	public ResultCallback listener;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FragmentActivity activity = getActivity();
		EditText input = binding.inputBox;
		try {
			// Handler() binds to the calling thread's looper, here the main thread, so the
			// runnable runs on the UI thread after 400 ms; any exception thrown while scheduling
			// is ignored.
			new Handler().postDelayed(new ActionRunnable(activity, input, 13), 400);
		} catch (Exception e) {
			// a failure to schedule the delayed action is ignored
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getDialog().getWindow() != null) {
			getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
		}
		binding = ViewDataBinding.inflateInternal(LayoutInflater.from(requireContext()),
				R.layout.dialog_manual_enter_input,
				container, false, null);
		
		binding.okButton.setOnClickListener(this);
		binding.imgClose.setOnClickListener(this);
		binding.inputBox.setOnEditorActionListener(new EditorActionListener(this, 3));
		
		// A missing arguments bundle is replaced by an empty one, so each getString falls back to
		// its string-resource default.
		Bundle bundle = (getArguments() == null) ? new Bundle() : getArguments();
		
		binding.textTitle.setText(bundle.getString("DIALOG_HEADER",
				getString(R.string.enter_label_manually)));
		
		binding.inputBox.setHint(bundle.getString("DIALOG_HINT_TEXT",
				getString(R.string.label_id)));
		
		binding.okButton.setText(bundle.getString("DIALOG_BUTTON_TEXT",
				getString(R.string.search)));
		
		return binding.getRoot();
	}
	
	@Override
	public void onClick(View view) {
		ViewUtils.hideKeyboard(getActivity());
		// With no listener the typed text has nowhere to go, so any click just closes the dialog.
		if (listener == null) {
			dismissSafely();
			return;
		}
		switch (view.getId()) {
			case R.id.btn_ok:
				listener.onSuccess(binding.inputBox.getText().toString());
				// falls through to dismiss the dialog
			case R.id.img_close:
				dismissSafely();
				break;
		}
	}
}
