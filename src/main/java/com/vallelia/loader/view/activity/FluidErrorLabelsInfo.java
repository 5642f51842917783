/*
 * Warning screen for a fluid-tote error. It reads the pending ActionDialog from LabelRepository2
 * and finishes at once when there is no dialog or it has no items. When the dialog's data is a
 * LabelStatusInfo, it shows that label, the error message and a highlighted order-removal warning.
 * It also lists every shipment order number and the ids of other loaded labels, each sorted. Both
 * buttons go to FluidErrorInfoClickListener, handleMessage does nothing, and shouldHandleBack
 * returns true.
 */
package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.ViewUtils;

import app.repository.LabelRepository2;

import app.consignment.FluidErrorInfoClickListener;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.consignment2.ActionViewModel;
import app.consignment2.DownloadViewModel;
import app.consignment2.LabelViewModel;

import app.databinding.ConsignmentBindingBaseAbstract;

import app.model.ActionDialog;

import app.label2.LabelStatusInfo;
import app.label2.Shipment;
import app.label2.ShipmentLabel;

import app.util2.CollectionUtils;

public class FluidErrorLabelsInfo extends BaseActivity {

    public ConsignmentBindingBaseAbstract binding;
    public LabelViewModel screenHandler = null;

    public static final int UNSET_VALUE =0;

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fluid_error_tote);
        imageView = binding.actionBarHeader.firstImage;
        binding.actionBarHeader.titleText.setText(R.string.label_warning);
        binding.btnActionOne.setOnClickListener(new FluidErrorInfoClickListener(this,0));
        binding.btnActionTwo.setOnClickListener(new FluidErrorInfoClickListener(this,1));
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public LabelViewModel getToolbarConfig() {
        return screenHandler;
    }

    @Override
    public DownloadViewModel getTracker() {
        return tracker;
    }

    @Override
    public ActionViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate; until then getToolbarConfig returns null.
        screenHandler = LabelViewModel.obtainLabelViewModel(this, "FluidErrorLabelsInfo");
        ActionDialog dialog = LabelRepository2.getInstance().getErrorWarningListModel();

        if (dialog == null || CollectionUtils.isEmpty(dialog.getItems())) {
            finish();
            return;
        }
        // Both list fields are blanked first, so they stay empty when the data is not a
        // LabelStatusInfo.
        binding.txtNextTripIdValue.setText("");
        binding.txtNextTripId.setText("");

        // TreeSet sorts and drops duplicates. For example, orders "B2", "A1", "B2" join as "A1"
        // then "B2" on separate lines.
        Set<String> orderSet = new TreeSet<>();
        Set<String> labelSet = new TreeSet<>();
        LabelStatusInfo statusInfo = null;

        if (dialog.getData() != null && dialog.getData() instanceof LabelStatusInfo) {
            statusInfo = (LabelStatusInfo) dialog.getData();
        }

        if (statusInfo != null) {

            binding.txtOrderValue.setText(statusInfo.getLabelId());
            binding.txtError.setText(dialog.getMessage());
            // An empty new status falls back to the unload string, which then fills the warning
            // text and the second button's label.
            String newStatus = TextUtils.isEmpty(statusInfo.getNewStatus()) ? getString(R.string.unload) : statusInfo.getNewStatus();
            binding.txtOrder.setText(getString(R.string.order_remove_warning_multiple, statusInfo.getLabelData().getMasterOrderNo(), newStatus));
            // The highlight is applied twice: once for the status word and once for the unloaded
            // label text.
            ViewUtils.applyHighlight(this, binding.txtOrder, newStatus, R.color.colorPrimaryDark,
                    true, false, false, null);
            ViewUtils.applyHighlight(this, binding.txtOrder, getString(R.string.label_unloaded), R.color.colorPrimaryDark,
                    true, false, false, null);
            binding.btnActionTwo.setText(getString(R.string.label_mark, newStatus));

            List<Shipment> shipments = dialog.getItems();
            for (Shipment shipment : shipments) {
                orderSet.add(shipment.getOrderNo());

                // A shipment without label data still adds its order number but no labels.
                if (CollectionUtils.isEmpty(shipment.getLabelShipmentData())) {
                    continue;
                }
                for (ShipmentLabel label : shipment.getLabelShipmentData()) {
                    // The label being reported is left out, and only other labels that are loaded
                    // are listed.
                    if (!label.getLabelId().equals(statusInfo.getLabelId())) {
                        if (label.isLoaded()) {
                            labelSet.add(label.getLabelId());
                        }
                    }
                }
            }
            binding.txtNextTripIdValue.setText(TextUtils.join("\n", orderSet));
            binding.txtNextTripId.setText(TextUtils.join("\n", labelSet));
        }

    }

    @Override
    public void handleMessage(ActionDialog dialog) {

    }
}
