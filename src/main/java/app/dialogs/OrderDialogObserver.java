/*
 * Drives a ChildLabelReplanDialog from two LiveData streams, chosen by type. Type 0 receives a
 * Shipment. It stores the shipment as the dialog's viewModel, fills the header, staging,
 * order-type and completed texts, and rebuilds one ViewReplanTote per shipment label. If there are
 * no labels, it dismisses the dialog. Any other type receives a ResourceDP. It shows the activity
 * loader while loading, hides it otherwise, and on completion swaps in the updated shipment for
 * the shipment number on screen.
 */
package app.dialogs;

import android.text.TextUtils;
import android.view.View;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.customview.ViewReplanTote;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.label2.Shipment;
import app.label2.ShipmentLabel;
import app.util2.CollectionUtils;

public final class OrderDialogObserver implements androidx.lifecycle.Observer {
   public final int type;
   public final ChildLabelReplanDialog fragment;

   public OrderDialogObserver(ChildLabelReplanDialog fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.type) {
      case 0: {
         ChildLabelReplanDialog dialog = this.fragment;
         Shipment shipment = (Shipment)value;
         // The viewModel is stored before the null check, so a null shipment also clears the
         // dialog's current shipment.
         dialog.viewModel = shipment;
         if(shipment != null && !CollectionUtils.isNullOrEmpty(shipment.getLabelShipmentData())) {
            // If either the order or the shipment number is empty, the title falls back to the
            // shipment number and the separate shipment line is hidden.
            if(TextUtils.isEmpty(dialog.viewModel.getOrderNo()) || TextUtils.isEmpty(dialog.viewModel.getShipmentNo())) {
               dialog.binding.titleText.setText(dialog.getString(R.string.shipment_label_two, new Object[]{dialog.viewModel.getShipmentNo()}));
               dialog.binding.shipmentText.setVisibility(View.GONE);
            } else {
               dialog.binding.titleText.setText(dialog.getString(R.string.order_label_two, new Object[]{dialog.viewModel.getOrderNo()}));
               dialog.binding.shipmentText.setText(dialog.getString(R.string.shipment_label_two, new Object[]{dialog.viewModel.getShipmentNo()}));
               dialog.binding.shipmentText.setVisibility(View.VISIBLE);
            }

            String stagingLabel = dialog.viewModel.getShipmentStagingLabel();
            // Staging text is shown only in SDP mode with a non-empty label.
            if(dialog.activity.getToolbarConfig().isTripLoaded() && !TextUtils.isEmpty(stagingLabel)) {
               dialog.binding.stagingText.setText(stagingLabel);
               dialog.binding.stagingText.setVisibility(View.VISIBLE);
            } else {
               dialog.binding.stagingText.setVisibility(View.GONE);
            }

            dialog.binding.txtSubHeaderTwo.setText(dialog.getResources().getString(R.string.order_type, new Object[]{dialog.viewModel.getOrderTypeLabel()}));
            dialog.binding.completedText.setText(dialog.viewModel.getCompletedDisplay());
            dialog.binding.actionbarHeader.setOnClickListener(dialog);
            Shipment data = dialog.viewModel;
            // Old tote views are removed first, so each update rebuilds the list instead of adding
            // to it.
            dialog.binding.toteContainer.removeAllViews();
            if(data != null && !CollectionUtils.isNullOrEmpty(data.getLabelShipmentData())) {
               Iterator iterator = data.getLabelShipmentData().iterator();

               while(iterator.hasNext()) {
                  ShipmentLabel shipmentLabel = (ShipmentLabel)iterator.next();
                  ViewReplanTote tote = new ViewReplanTote(dialog.requireContext());
                  tote.setData(shipmentLabel);
                  dialog.binding.toteContainer.addView(tote);
               }
            }
         } else {
            // Dismissal still lets the lines below run. A non-null shipment with no labels still
            // gets its completed text written.
            dialog.dismissSafely();
         }

         // Runs on both branches, so the completed text tracks the latest shipment whenever one is
         // present.
         Shipment current = dialog.viewModel;
         if(current != null) {
            dialog.binding.completedText.setText(current.getCompletedDisplay());
         }
         return;
      }
      default: {
         ChildLabelReplanDialog dialog = this.fragment;
         ResourceDP resource = (ResourceDP)value;
         int defaultValue = ChildLabelReplanDialog.DEFAULT_VALUE;
         Objects.requireNonNull(dialog);
         // LOADING shows the loader. Every other status hides it before the result is looked at.
         if(resource.status == ResourceDP.DPStatus.LOADING) {
            dialog.activity.showLoader(false);
         } else {
            dialog.activity.hideLoader();
            // The result data is a map keyed by shipment number. If the shipment on screen is "S1"
            // and the map holds "S1", that entry becomes the new viewModel. If the key is missing
            // or the map is empty, the shipment on screen stays as it is.
            if(resource.status == ResourceDP.DPStatus.COMPLETED && dialog.viewModel != null && !CollectionUtils.isNullOrEmptyMap((Map)resource.data) && ((HashMap)resource.data).containsKey(dialog.viewModel.getShipmentNo())) {
               dialog.viewModel = (Shipment)((HashMap)resource.data).get(dialog.viewModel.getShipmentNo());
               // The map may hold null for that key, so the new value is checked before the
               // completed text is refreshed.
               if(dialog.viewModel != null) {
                  dialog.binding.completedText.setText(dialog.viewModel.getCompletedDisplay());
               }
            }
         }
         return;
      }
      }

   }
}
