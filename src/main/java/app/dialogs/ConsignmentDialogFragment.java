package app.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.BaseConsignmentActivity;

import adapter.ConsignmentAdapter;
import adapter.PagedOrderAdapter;
import app.consignment3.UiPackage;
import app.databinding.RecyclerBinding;
import app.ui.actions.BottomPopupHelper;
import app.ui.actions.PopupHelper;

public class ConsignmentDialogFragment extends BaseBottomSheetDialog implements View.OnClickListener {

    public static final int DEFAULT_VALUE;

    static {
       DEFAULT_VALUE = 0;
    }

    public RecyclerBinding binding;
    public BaseActivity activity;

    public UiPackage consignment;

    public PagedOrderAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are registered only for a BaseConsignmentActivity host; any other host gets
        // dismiss() and no observers, so the view is never filled from them.
        if (getActivity() instanceof BaseConsignmentActivity) {
            activity = (BaseActivity) getActivity();
            BaseConsignmentActivity act = (BaseConsignmentActivity) activity;
            // Both observers use getViewLifecycleOwner() as their lifecycle owner; type 0 feeds
            // the selected package, type 1 the action results.
            act.consignmentViewModel.pendingData.observe(getViewLifecycleOwner(), new ConsignmentDialogObserver(this, 0));
            act.getScannerViewModel().getPackageLiveData().observe(getViewLifecycleOwner(), new ConsignmentDialogObserver(this, 1));
        } else {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
        // Makes sure the binding classes are initialised before inflating
        int bindingDefault = RecyclerBinding.DEFAULT_VALUE;
        binding = ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.dialog_fc_child_consignment,
                container,
                false,
                null);
        return binding.getRoot();
   }

    public final void updateView() {
        // With no package or no child packages there is nothing to list, so dismiss() is called
        // before any binding field is read.
        if (consignment == null || consignment.hasNoChildPackages()) {
            dismiss();
            return;
        }

        binding.txtError.setText(consignment.getDestinationNode());
        binding.txtSubError.setText(
                getString(R.string.completed_values, consignment.getMarkedCount(), consignment.getTotalHUs()));
        binding.imgIcon.setOnClickListener(this);

        UiPackage data = consignment;

        // Rebuilt when missing or when the RecyclerView has none, e.g. after onCreateView inflated a
        // new binding; otherwise the existing adapter just gets new data.
        if (adapter == null || binding.recyclerView.getAdapter() == null) {
            adapter = new ConsignmentAdapter(activity);
            LinearLayoutManagerSmoothScroll layoutManager = new LinearLayoutManagerSmoothScroll(requireContext());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
        }
        adapter.setData(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closing this sheet also closes both shared popups, so neither outlives it.
        PopupHelper.dismissPopup();
        BottomPopupHelper.dismissBottomPopup();
    }
}
