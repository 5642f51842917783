/*
 * Bottom sheet that lists the children of one LabelNode. It takes its data from two toolbar
 * LiveData sources, which are observed through LabelDialogObserver for the view's lifecycle. Type
 * 0 replaces the label and redraws. Type 1 redraws after a completed action on one of the label's
 * children. updateView() fills the header and feeds the list adapter, and it dismisses the sheet
 * when there is nothing to list. Any dismissal also closes the helper popups.
 */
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

import java.util.Objects;

import adapter.PagedInventoryAdapter;
import adapter.ToteAdapter;
import app.databinding.SearchListBinding;
import app.label2.LabelNode;
import app.repository.AppPreferences;
import app.repository.LabelRepository2;
import app.ui.actions.BottomPopupHelper;
import app.ui.actions.PopupHelper;

public class LabelDialogFragment extends BaseBottomSheetDialog implements View.OnClickListener {

    public static final int DEFAULT_VALUE;


    static {
        DEFAULT_VALUE = 0;
    }

    public SearchListBinding binding;
    public BaseActivity activity;

    public LabelNode label;

    public PagedInventoryAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host is cast to BaseActivity without a check, so this sheet can only be shown from
        // such an activity.
        activity = (BaseActivity) getActivity();
        // The label source is observed before the selected-label results, and both are tied to
        // getViewLifecycleOwner(), so updates stop once the view is destroyed.
        activity.getToolbarConfig().labelData.observe(getViewLifecycleOwner(), new LabelDialogObserver(this, 0));
        activity.getToolbarConfig().getSelectedLabelResource().observe(getViewLifecycleOwner(), new LabelDialogObserver(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
        // Makes sure the binding classes are initialised before inflating
        int bindingDefault = SearchListBinding.DEFAULT_VALUE;
        binding = ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.dialog_child_label,
                container,
                false,
                null);
        return binding.getRoot();
   }

    /**
     * Called by the observers whenever the label changes or one of its children finishes an
     * action. It must run after onCreateView, because it writes to the binding.
     */
    public final void updateView() {
        // With no label or an empty child list there is nothing to show, so dismiss() is called
        // before any binding field is read.
        if (label == null || label.isChildListEmpty()) {
            dismiss();
            return;
        }

        Objects.requireNonNull(activity.getToolbarConfig());
        // The header has three forms. Fluid-label support takes priority and shows the zone label.
        // Otherwise a loaded trip shows the SDP zone label and the destination subtitle. Otherwise
        // the title is the label with its zone or the plain view label, depending on the zone-view
        // setting.
        if (LabelRepository2.getInstance().isFluidLabelSupported()) {
            binding.txtTitle.setText(label.getZoneLabel());
            binding.txtFooter.setText(label.getCompletedText());
            binding.txtSubtitle.setVisibility(View.GONE);
        } else if (activity.getToolbarConfig().isTripLoaded()) {
            binding.txtTitle.setText(label.getSdpZoneLabel());
            binding.txtFooter.setText(label.getCompletedText());
            // Only the trip-loaded branch shows the subtitle; the other two hide it, so a subtitle
            // left over from an earlier draw does not stay on screen.
            binding.txtSubtitle.setVisibility(View.VISIBLE);
            binding.txtSubtitle.setText(label.getDestinationDisplay());
        } else {
            Objects.requireNonNull(activity.getToolbarConfig());
            binding.txtTitle.setText(AppPreferences.getInstance().getSettings().isZoneViewEnabled() ? label.getDisplayLabelWithZone() : label.getViewLabel());
            binding.txtFooter.setText(label.getCompletedText());
            binding.txtSubtitle.setVisibility(View.GONE);
        }
        // Tapping the logo calls onClick, which dismisses the sheet.
        binding.imgLogo.setOnClickListener(this);

        LabelNode data = label;

        // Rebuilt when missing or when the RecyclerView has none, e.g. after onCreateView inflated a
        // new binding; otherwise the existing adapter just gets new data.
        if (adapter == null || binding.rvList.getAdapter() == null) {
            adapter = new ToteAdapter(activity);
            LinearLayoutManagerSmoothScroll layoutManager = new LinearLayoutManagerSmoothScroll(requireContext());
            binding.rvList.setLayoutManager(layoutManager);
            binding.rvList.setAdapter(adapter);
        }
        // The adapter receives the whole LabelNode on every call, not only the changed children.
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
        // After dismissal both popup helpers are closed, so no popup opened from this sheet stays
        // visible.
        PopupHelper.dismissPopup();
        BottomPopupHelper.dismissBottomPopup();
    }
}
