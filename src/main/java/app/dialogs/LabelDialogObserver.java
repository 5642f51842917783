/*
 * Routes LiveData updates into a LabelDialogFragment according to its type. Type 0 stores the new
 * LabelNode and redraws. Any other type treats the value as a ResourceDP status result for a
 * label.
 */
package app.dialogs;

import com.vallelia.loader.model.network.ResourceDP;

import java.util.Objects;

import app.label2.LabelNode;
import app.label2.LabelStatusInfo;

public final class LabelDialogObserver implements androidx.lifecycle.Observer {
   public final int type;
   public final LabelDialogFragment fragment;

   public LabelDialogObserver(LabelDialogFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      ResourceDP resource;
      switch(this.type) {
      case 0:
         this.fragment.label = (LabelNode)value;
         this.fragment.updateView();
         break;
      default:
         resource = (ResourceDP)value;
         LabelDialogFragment current = this.fragment;
         int defaultValue = LabelDialogFragment.DEFAULT_VALUE;
         Objects.requireNonNull(current);
         // The redraw happens only for COMPLETED results whose request label has a parent id equal
         // to the id of the label on screen; other labels' results are ignored.
         if(resource.status == ResourceDP.DPStatus.COMPLETED && current.label != null && resource.req != null && ((LabelStatusInfo)resource.req).getLabelData() != null && current.label.getLabelId().equals(((LabelStatusInfo)resource.req).getLabelData().getParentLabelId())) {
            current.updateView();
         }
      }

   }
}
