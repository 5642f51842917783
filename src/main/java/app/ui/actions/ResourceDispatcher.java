/*
 * Routes observed values to one label view, dialog or view model. Each instance holds a target
 * object and an integer kind, and both methods cast the target and the incoming value by that
 * kind. In onChanged, kinds 0, 1, 3 and 4 refresh a label or zone view when a reported label
 * matches it. Kind 2 fills trip status counters, kinds 5 to 7 bind an action dialog or dismiss it,
 * and any other kind drives a hub statistics list. apply maps a value to LiveData from a removal
 * processor for kind 9 and from a login processor for every other kind. A kind paired with a
 * target of the wrong type fails with a ClassCastException on its first call.
 */
package app.ui.actions;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.consignment2.ActionViewModel;
import app.consignment2.DownloadViewModel;
import app.databinding.LinearSummaryBinding;
import app.databinding.OrderIdBinding;
import app.databinding.PendingToteBinding;
import app.databinding.SummaryBindingBase;
import app.databinding.ThreeTextBinding;
import app.databinding.TwoTextBinding2;
import app.databinding.ValueLayoutBase;
import app.label2.LabelCounts;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;
import app.repository.LabelRepository;
import app.repository.LabelRepository2;
import app.repository.LoginProcessor;
import app.repository.NodeRepository;
import app.repository.RemoveAllDataProcessor;
import app.util2.CollectionUtils;
import app.dialogs.ErrorDialog;
import app.dialogs.ErrorPopupDialog;
import app.dialogs.HubLevelStaticsDialog;
import app.dialogs.LabelErrorDialog;
import adapter.AutoReplanAdapter;
import adapter.BaseRecyclerAdapter;
import adapter.HubStatisticsAdapter;
import adapter.HubStaticsAdapter;
import auth.Credentials;
import app.model.ActionDialog;
import androidx.arch.core.util.Function;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.customview.ViewSDP;
import com.vallelia.loader.view.customview.ViewTote;
import com.vallelia.loader.view.customview.ViewTripHuStatus;
import com.vallelia.loader.view.customview.ViewZone;
import com.vallelia.loader.view.customview.ViewZoneSDP;

import java.util.ArrayList;

/**
 * Observer and mapping function shared by several views and dialogs; the kind
 * given at construction selects which branch handles the value.
 */
public final class ResourceDispatcher implements Observer, Function {
    /**
     * Selects the branch in both apply and onChanged, and so fixes which runtime types target and
     * each incoming value must have.
     */
    public final int kind;
    /**
     * The view, dialog or view model being served; it is cast anew in every branch, so it must
     * stay the type its kind expects.
     */
    public final Object target;

    /**
     * Stores the pair as given; nothing here checks that id suits the type of target.
     */
    public ResourceDispatcher(Object target, int id) {
        this.kind = id;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg) {
        // apply builds a new processor on every call, so each mapped value yields its own LiveData
        // rather than a shared one.
        switch (kind) {
            // Kind 9 returns the LiveData of a RemoveAllDataProcessor built over the
            // LabelRepository singleton.
            case 9: {
                ActionViewModel viewModel = (ActionViewModel) target;
                Boolean flag = (Boolean) arg;
                LabelRepository repository = LabelRepository.getInstance();
                return new RemoveAllDataProcessor(repository, null).getAsLiveData();
            }
            // Every kind other than 9 lands here and expects a Credentials value, which is handed
            // to a LoginProcessor over the NodeRepository singleton.
            default: {
                DownloadViewModel viewModel = (DownloadViewModel) target;
                Credentials credentials = (Credentials) arg;
                NodeRepository repository = NodeRepository.getInstance();
                return new LoginProcessor(repository, credentials).getAsLiveData();
            }
        }
    }

    @Override
    public final void onChanged(Object arg) {
        // Each branch casts arg to the type it handles, so the LiveData being observed must emit
        // that type for this kind.
        switch (kind) {
            case 0: {
                ViewSDP view = (ViewSDP) target;
                ResourceDP resource = (ResourceDP) arg;
                ResourceDP.DPStatus state = resource.status;
                // Valid only when loading has COMPLETED, the view already shows an item and the
                // request carries label data; the id comparisons below rely on all three being
                // non-null.
                boolean valid = false;
                if (state == ResourceDP.DPStatus.COMPLETED) {
                    if (view.item != null) {
                        Object required = resource.req;
                        if (required != null) {
                            if (((LabelStatusInfo) required).getLabelData() != null) {
                                valid = true;
                            }
                        }
                    }
                }

                if (valid) {
                    LabelNode node = ((LabelStatusInfo) resource.req).getLabelData();
                    LabelNode current = view.item;
                    boolean handled = false;
                    // Two matches cause a refresh. If the reported label is a child of the shown
                    // item, the item is kept. If it is the shown item, the new node replaces it.
                    // Example: with item A, a node whose parent is A repaints with A, and a node
                    // with id A repaints with that node. Any other label is ignored.
                    if (current.getLabelId().equals(node.getParentLabelId())) {
                        handled = true;
                    } else {
                        if (view.item.getLabelId().equals(node.getLabelId())) {
                            handled = true;
                            view.item = node;
                        }
                    }
                    final boolean consumed = handled;
                    // Only a matching update repaints the view; updates for unrelated labels leave
                    // it untouched.
                    if (consumed)
                        view.updateViews();
                }
                return;
            }
            case 1: {
                ViewTote view = (ViewTote) target;
                ResourceDP resource = (ResourceDP) arg;
                // Unlike kind 0, no status is required up front, so LOADING updates also get
                // through once the ids match.
                boolean valid = false;
                if (view.item != null) {
                    Object required = resource.req;
                    if (required != null) {
                        if (((LabelStatusInfo) required).getLabelData() != null) {
                            valid = true;
                        }
                    }
                }

                if (valid) {
                    LabelNode node = ((LabelStatusInfo) resource.req).getLabelData();
                    String itemLabel = view.item.getLabelId();
                    String targetLabel = node.getLabelId();
                    // Only updates for the label shown are handled; child labels, which kind 0
                    // accepts, are ignored here.
                    if (itemLabel.equals(targetLabel)) {
                        ResourceDP.DPStatus state = resource.status;
                        // While the change for this label is LOADING, the info text is set to
                        // null; on COMPLETED the item may be swapped and the view repaints. Other
                        // statuses do nothing.
                        if (state == ResourceDP.DPStatus.LOADING) {
                            view.setInfoText(null);
                        } else if (state == ResourceDP.DPStatus.COMPLETED) {
                            String parentRef = node.getParentLabelId();
                            String currentLabel = view.item.getLabelId();
                            boolean mismatch = false;
                            // The node's id already equals the item's id here, so the node
                            // replaces the item unless the item's id also equals the node's parent
                            // id. The views are refreshed on completion in either case.
                            if (!currentLabel.equals(parentRef)) {
                                mismatch = true;
                            }
                            if (mismatch) {
                                view.item = node;
                            }
                            view.updateViews();
                        }
                    }
                }
                return;
            }
            case 2: {
                ViewTripHuStatus view = (ViewTripHuStatus) target;
                LabelDataManager manager = (LabelDataManager) arg;
                // No manager, or no static label data, hides the whole view; the counters are read
                // only when data exists.
                boolean valid = manager != null && !CollectionUtils.isNullOrEmpty(manager.getLabelStaticData());
                if (!valid) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    // Any exception while reading counters or setting text is printed and dropped,
                    // leaving the bindings with whatever they showed before.
                    try {
                        LabelRepository2 labelRepo = LabelRepository2.getInstance();
                        // When labels can be submitted, the view's own updateStatusCounts does all
                        // the binding; otherwise every field is written below.
                        if (labelRepo.canSubmitLabels()) {
                            view.updateStatusCounts(manager);
                        } else {
                            // Two count sets are looked up by resource-string keys. The first
                            // feeds the order line only when neither fluid flag is set. The second
                            // feeds the label line, the missing, damaged and weight texts, and the
                            // label mark.
                            LabelCounts outCounts = manager.getLabelStaticInfo(view.getResources().getString(R.string.label_static_key_label_l1));
                            LabelCounts allCounts = manager.getLabelStaticInfo(view.getResources().getString(R.string.label_static_key_label_l2));
                            int totalOut = outCounts.getTotalLabel();
                            int markedOut = outCounts.getMarkedLabel();
                            int totalAll = allCounts.getTotalLabel();
                            int markedAll = allCounts.getMarkedLabel();
                            int missing = allCounts.getMissingLabel();
                            int damaged = allCounts.getDamagedLabel();
                            double weight = allCounts.getTotalWeight();
                            int totalOrders = manager.getTotalOrder();
                            int invoicedOrders = manager.getTotalInvoicedOrder();
                            int completedOrders = manager.getTotalCompletedOrder();
                            // status_values is formatted with a done count followed by a total,
                            // for example 7 marked of 10 labels.
                            view.binding.txtSix.setText(view.getContext().getString(R.string.status_values, Integer.valueOf(markedAll), Integer.valueOf(totalAll)));
                            view.binding.txtTwo.setText(view.getContext().getString(R.string.satis_missing, Integer.valueOf(missing)));
                            view.binding.txtOne.setText(view.getContext().getString(R.string.satis_damaged, Integer.valueOf(damaged)));
                            view.binding.txtEight.setText(view.getContext().getString(R.string.satis_weight, String.valueOf(weight)));
                            // Three order-line modes follow. Fluid-label support compares
                            // completed with invoiced orders. The fluid feature alone compares
                            // invoiced with all orders. Otherwise the first count set's marked and
                            // total labels are used.
                            if (labelRepo.isFluidLabelSupported()) {
                                view.binding.txtOrderTitle.setText(R.string.loaded_invoiced_total_order);
                                view.binding.txtOrderHeader.setText(R.string.header_order);
                                view.binding.txtOrderStatus.setText(view.getContext().getString(R.string.status_values, Integer.valueOf(completedOrders), Integer.valueOf(invoicedOrders)));
                                // Green when completed orders reach or pass invoiced ones, gold
                                // when some are completed, white when none are. For example, 3 of
                                // 5 gives gold, 5 of 5 gives green and 0 of 5 gives white. With 0
                                // invoiced the mark is green.
                                if (invoicedOrders <= completedOrders) {
                                    view.binding.imgOrderMark.setImageResource(R.drawable.vec_right_mark_green);
                                } else if (completedOrders > 0) {
                                    view.binding.imgOrderMark.setImageResource(R.drawable.vec_right_mark_gold);
                                } else {
                                    view.binding.imgOrderMark.setImageResource(R.drawable.vec_right_mark_white);
                                }
                                // This mode compares with <=, while the mode without fluid-label
                                // support uses ==. So a marked count above the total shows green
                                // here and gold there.
                                if (totalAll <= markedAll) {
                                    view.binding.imgLabelMark.setImageResource(R.drawable.vec_right_mark_green);
                                } else if (markedAll > 0) {
                                    view.binding.imgLabelMark.setImageResource(R.drawable.vec_right_mark_gold);
                                } else {
                                    view.binding.imgLabelMark.setImageResource(R.drawable.vec_right_mark_white);
                                }
                            } else {
                                if (labelRepo.isFluidFeatureEnabled()) {
                                    view.binding.txtOrderTitle.setText(R.string.invoiced_total_order);
                                    view.binding.txtOrderHeader.setText(R.string.header_order);
                                    view.binding.txtOrderStatus.setText(view.getContext().getString(R.string.status_values, Integer.valueOf(invoicedOrders), Integer.valueOf(totalOrders)));
                                    // Green needs exact equality, so 0 invoiced of 0 total orders
                                    // is green too.
                                    if (invoicedOrders == totalOrders) {
                                        view.binding.imgOrderMark.setImageResource(R.drawable.vec_right_mark_green);
                                    } else if (invoicedOrders > 0) {
                                        view.binding.imgOrderMark.setImageResource(R.drawable.vec_right_mark_gold);
                                    } else {
                                        view.binding.imgOrderMark.setImageResource(R.drawable.vec_right_mark_white);
                                    }
                                } else {
                                    // In this mode the order title and header texts are not set,
                                    // so they keep their earlier values; only the status text and
                                    // the mark change.
                                    view.binding.txtOrderStatus.setText(view.getContext().getString(R.string.status_values, Integer.valueOf(markedOut), Integer.valueOf(totalOut)));
                                    if (totalOut == markedOut) {
                                        view.binding.imgOrderMark.setImageResource(R.drawable.vec_right_mark_green);
                                    } else if (markedOut > 0) {
                                        view.binding.imgOrderMark.setImageResource(R.drawable.vec_right_mark_gold);
                                    } else {
                                        view.binding.imgOrderMark.setImageResource(R.drawable.vec_right_mark_white);
                                    }
                                }
                                if (totalAll == markedAll) {
                                    view.binding.imgLabelMark.setImageResource(R.drawable.vec_right_mark_green);
                                } else if (markedAll > 0) {
                                    view.binding.imgLabelMark.setImageResource(R.drawable.vec_right_mark_gold);
                                } else {
                                    view.binding.imgLabelMark.setImageResource(R.drawable.vec_right_mark_white);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 3: {
                ViewZone view = (ViewZone) target;
                ResourceDP resource = (ResourceDP) arg;
                boolean valid = false;
                // Same matching as kind 0, applied to the zone field and repainted through
                // bindZone.
                if (resource.status == ResourceDP.DPStatus.COMPLETED && view.zone != null) {
                    Object required = resource.req;
                    if (required != null) {
                        if (((LabelStatusInfo) required).getLabelData() != null) {
                            valid = true;
                        }
                    }
                }

                if (valid) {
                    LabelNode node = ((LabelStatusInfo) resource.req).getLabelData();
                    String current = view.zone.getLabelId();
                    String requested = node.getParentLabelId();
                    boolean handled = false;
                    if (current.equals(requested)) {
                        handled = true;
                    } else {
                        if (view.zone.getLabelId().equals(node.getLabelId())) {
                            handled = true;
                            view.zone = node;
                        }
                    }
                    final boolean consumed = handled;
                    if (consumed)
                        view.bindZone();
                }
                return;
            }
            case 4: {
                ViewZoneSDP view = (ViewZoneSDP) target;
                ResourceDP resource = (ResourceDP) arg;
                boolean valid = false;
                // Identical to kind 3, except that the repaint goes through bindZoneSdp.
                if (resource.status == ResourceDP.DPStatus.COMPLETED && view.zone != null) {
                    Object required = resource.req;
                    if (required != null) {
                        if (((LabelStatusInfo) required).getLabelData() != null) {
                            valid = true;
                        }
                    }
                }

                if (valid) {
                    LabelNode node = ((LabelStatusInfo) resource.req).getLabelData();
                    String current = view.zone.getLabelId();
                    String requested = node.getParentLabelId();
                    boolean handled = false;
                    if (current.equals(requested)) {
                        handled = true;
                    } else {
                        if (view.zone.getLabelId().equals(node.getLabelId())) {
                            handled = true;
                            view.zone = node;
                        }
                    }
                    final boolean consumed = handled;
                    if (consumed)
                        view.bindZoneSdp();
                }
                return;
            }
            case 5: {
                ErrorDialog view = (ErrorDialog) target;
                ActionDialog dialog = (ActionDialog) arg;
                boolean handled = false;
                // Only an ActionDialog flagged as an error message is bound; null or any other
                // action dismisses this dialog.
                if (dialog != null && dialog.isErrorMessage()) {
                    handled = true;
                }

                if (handled) {
                    // Kept on the dialog, and the rest of the binding reads from this field rather
                    // than from the local dialog value.
                    view.pendingAction = dialog;
                    view.binding.headerText.setText(dialog.getTitle());
                    view.binding.txtMessage.setText(view.pendingAction.getMessage());
                    // Highlighting runs once per keyword, after the message text has been set.
                    if (!CollectionUtils.isEmpty(view.pendingAction.getHighlightKeywords())) {
                        for (String word : view.pendingAction.getHighlightKeywords()) {
                            ViewUtils.highlightText(view.requireContext(), view.binding.txtMessage, word, R.color.colorPrimaryDark);
                        }
                    }
                    // With no secondary text, a single OK button is shown, labelled with the
                    // primary text or with the ok string when that is empty. Otherwise the
                    // two-button row replaces it.
                    if (TextUtils.isEmpty(view.pendingAction.getSecondaryButtonText())) {
                        view.binding.btnOk.setText(TextUtils.isEmpty(view.pendingAction.getPrimaryButtonText()) ? view.getString(R.string.ok) : view.pendingAction.getPrimaryButtonText());
                        view.binding.btnOk.setVisibility(View.VISIBLE);
                        view.binding.layoutButtons.setVisibility(View.GONE);
                    } else {
                        view.binding.btnSecondary.setText(view.pendingAction.getSecondaryButtonText());
                        view.binding.btnPrimary.setText(view.pendingAction.getPrimaryButtonText());
                        view.binding.btnOk.setVisibility(View.GONE);
                        view.binding.layoutButtons.setVisibility(View.VISIBLE);
                    }
                    // All three buttons get the dialog as listener, whichever layout is visible.
                    view.binding.btnOk.setOnClickListener(view);
                    view.binding.btnPrimary.setOnClickListener(view);
                    view.binding.btnSecondary.setOnClickListener(view);
                } else {
                    view.dismiss();
                }
                return;
            }
            case 6: {
                LabelErrorDialog view = (LabelErrorDialog) target;
                ActionDialog dialog = (ActionDialog) arg;
                boolean handled = false;
                // Only label-error actions are bound; null or any other action dismisses the
                // dialog.
                if (dialog != null && dialog.isLabelError()) {
                    handled = true;
                }

                if (handled) {
                    view.pendingAction = dialog;
                    view.binding.txtHeader.setText(dialog.getTitle());
                    view.binding.txtDesc.setText(view.pendingAction.getMessage());
                    // Optional subtitle and description rows are hidden when their text is empty,
                    // so no blank rows are left.
                    if (TextUtils.isEmpty(view.pendingAction.getSubTitle())) {
                        view.binding.txtSubTitle.setVisibility(View.GONE);
                    } else {
                        view.binding.txtSubTitle.setVisibility(View.VISIBLE);
                        view.binding.txtSubTitle.setText(view.pendingAction.getSubTitle());
                    }
                    if (TextUtils.isEmpty(view.pendingAction.getDescription())) {
                        view.binding.txtDescription.setVisibility(View.GONE);
                    } else {
                        view.binding.txtDescription.setVisibility(View.VISIBLE);
                        view.binding.txtDescription.setText(view.pendingAction.getDescription());
                    }
                    // A button shows only when it has both a non-zero action code and text. The
                    // code is stored as the button's tag before the listener is attached.
                    if (view.pendingAction.getPrimaryAction() == 0 || TextUtils.isEmpty(view.pendingAction.getPrimaryButtonText())) {
                        view.binding.btnPrimary.setVisibility(View.GONE);
                    } else {
                        view.binding.btnPrimary.setVisibility(View.VISIBLE);
                        view.binding.btnPrimary.setText(view.pendingAction.getPrimaryButtonText());
                        view.binding.btnPrimary.setTag(Integer.valueOf(view.pendingAction.getPrimaryAction()));
                        view.binding.btnPrimary.setOnClickListener(view);
                    }
                    if (view.pendingAction.getSecondaryAction() == 0 || TextUtils.isEmpty(view.pendingAction.getSecondaryButtonText())) {
                        view.binding.btnSecondary.setVisibility(View.GONE);
                    } else {
                        view.binding.btnSecondary.setVisibility(View.VISIBLE);
                        view.binding.btnSecondary.setText(view.pendingAction.getSecondaryButtonText());
                        view.binding.btnSecondary.setTag(Integer.valueOf(view.pendingAction.getSecondaryAction()));
                        view.binding.btnSecondary.setOnClickListener(view);
                    }

                    // The header layout depends on the header type; unknown types hide the header.
                    ViewDataBinding headerBinding = null;
                    if (view.pendingAction != null && view.pendingAction.getHeaderType() > 0) {
                        int headerType = view.pendingAction.getHeaderType();
                        // Each case inflates its layout with no parent and without attaching it;
                        // the container below adopts the root.
                        switch (headerType) {
                            case 11: {
                                LayoutInflater inflater = LayoutInflater.from(view.requireContext());
                                headerBinding = ViewDataBinding.inflateInternal(inflater, R.layout.view_auto_replan_header, null, false, null);
                                break;
                            }
                            case 12: {
                                LayoutInflater inflater = LayoutInflater.from(view.requireContext());
                                headerBinding = ViewDataBinding.inflateInternal(inflater, R.layout.view_partial_label_header, null, false, null);
                                break;
                            }
                            case 13: {
                                LayoutInflater inflater = LayoutInflater.from(view.requireContext());
                                headerBinding = ViewDataBinding.inflateInternal(inflater, R.layout.view_auto_replan_order_header, null, false, null);
                                break;
                            }
                            // Header types 14 and 15 share one layout.
                            case 14:
                            case 15: {
                                LayoutInflater inflater = LayoutInflater.from(view.requireContext());
                                headerBinding = ViewDataBinding.inflateInternal(inflater, R.layout.view_replan_loaded_header, null, false, null);
                                break;
                            }
                            case 17: {
                                LayoutInflater inflater = LayoutInflater.from(view.requireContext());
                                headerBinding = ViewDataBinding.inflateInternal(inflater, R.layout.view_item_label_two_header, null, false, null);
                                break;
                            }
                            case 18:
                            // Types 18 and 20 share the single-value header. For 20, its value
                            // text becomes the order-id header string, which needs the inflated
                            // binding to be a ValueLayoutBase.
                            case 20: {
                                LayoutInflater inflater = LayoutInflater.from(view.requireContext());
                                headerBinding = ViewDataBinding.inflateInternal(inflater, R.layout.view_item_label_single_header, null, false, null);
                                if (headerType == 20) {
                                    ((ValueLayoutBase) headerBinding).txtValue.setText(view.getString(R.string.header_order_id));
                                }
                                break;
                            }
                            case 28: {
                                LayoutInflater inflater = LayoutInflater.from(view.requireContext());
                                headerBinding = ViewDataBinding.inflateInternal(inflater, R.layout.fc_return_hub_statis_header, null, false, null);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    if (headerBinding != null) {
                        // Clearing first keeps the container to a single header when the same
                        // dialog receives another action.
                        view.binding.layoutHeader.removeAllViews();
                        view.binding.layoutHeader.addView(headerBinding.getRoot());
                        view.binding.layoutHeader.setVisibility(View.VISIBLE);
                        // The container is cleared before adding, so getChildAt(0) is the new
                        // header.
                        view.binding.layoutHeader.getChildAt(0).setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    } else {
                        view.binding.layoutHeader.setVisibility(View.GONE);
                    }
                    // The list type picks the adapter. Any type other than 16 or 19 returns before
                    // an adapter is set, leaving the recycler with only its new layout manager.
                    if (view.pendingAction != null) {
                        LinearLayoutManagerSmoothScroll layoutManager = new LinearLayoutManagerSmoothScroll(view.requireContext());
                        view.binding.recyclerList.setLayoutManager(layoutManager);
                        BaseRecyclerAdapter<RecyclerView.ViewHolder> listAdapter;
                        if (view.pendingAction.getListType() == 16) {
                            // Both adapters get the header type chosen above along with the
                            // action's rows.
                            listAdapter = new AutoReplanAdapter((BaseActivity) view.getActivity(), view.pendingAction.getItems(), view.pendingAction.getHeaderType());
                        } else if (view.pendingAction.getListType() == 19) {
                            listAdapter = new HubStatisticsAdapter((BaseActivity) view.getActivity(), view.pendingAction.getHubStatistics(), view.pendingAction.getHeaderType());
                        } else {
                            return;
                        }
                        view.binding.recyclerList.setAdapter(listAdapter);
                    }
                } else {
                    view.dismiss();
                }
                return;
            }
            case 7: {
                ErrorPopupDialog view = (ErrorPopupDialog) target;
                ActionDialog dialog = (ActionDialog) arg;
                boolean handled = false;
                // Same binding as kind 5, but only for popup-error actions, and the title goes
                // into textViewErrorLabel.
                if (dialog != null && dialog.isPopupError()) {
                    handled = true;
                }

                if (handled) {
                    view.pendingAction = dialog;
                    view.binding.textViewErrorLabel.setText(dialog.getTitle());
                    view.binding.txtMessage.setText(view.pendingAction.getMessage());
                    if (!CollectionUtils.isEmpty(view.pendingAction.getHighlightKeywords())) {
                        for (String word : view.pendingAction.getHighlightKeywords()) {
                            ViewUtils.highlightText(view.requireContext(), view.binding.txtMessage, word, R.color.colorPrimaryDark);
                        }
                    }
                    if (TextUtils.isEmpty(view.pendingAction.getSecondaryButtonText())) {
                        view.binding.btnOk.setText(TextUtils.isEmpty(view.pendingAction.getPrimaryButtonText()) ? view.getString(R.string.ok) : view.pendingAction.getPrimaryButtonText());
                        view.binding.btnOk.setVisibility(View.VISIBLE);
                        view.binding.layoutButtons.setVisibility(View.GONE);
                    } else {
                        view.binding.btnSecondary.setText(view.pendingAction.getSecondaryButtonText());
                        view.binding.btnPrimary.setText(view.pendingAction.getPrimaryButtonText());
                        view.binding.btnOk.setVisibility(View.GONE);
                        view.binding.layoutButtons.setVisibility(View.VISIBLE);
                    }
                    view.binding.btnOk.setOnClickListener(view);
                    view.binding.btnPrimary.setOnClickListener(view);
                    view.binding.btnSecondary.setOnClickListener(view);
                } else {
                    view.dismiss();
                }
                return;
            }
            default: {
                // Any kind not handled above lands here and expects a HubLevelStaticsDialog with a
                // ResourceDP value.
                HubLevelStaticsDialog view = (HubLevelStaticsDialog) target;
                ResourceDP resource = (ResourceDP) arg;
                // LOADING shows the activity's loader. Any other status first hides it, then fills
                // the list on COMPLETED or dismisses the dialog.
                if (resource.status == ResourceDP.DPStatus.LOADING) {
                    view.activity.showLoader(false);
                } else {
                    view.activity.hideLoader();
                    if (resource.status == ResourceDP.DPStatus.COMPLETED) {
                        ArrayList data = (ArrayList) resource.data;
                        // A null or empty result on completion leaves the list as it was and keeps
                        // the dialog open.
                        if (!CollectionUtils.isEmpty(data)) {
                            // A new adapter and layout manager are made only when none is attached
                            // yet; later results reuse the stored adapter.
                            if (view.adapter == null
                                    || view.binding.recyclerList.getAdapter() == null) {
                                view.adapter = new HubStaticsAdapter((BaseActivity) view.getActivity(), data);
                                LinearLayoutManagerSmoothScroll layoutManager = new LinearLayoutManagerSmoothScroll(view.requireContext());
                                view.binding.recyclerList.setLayoutManager(layoutManager);
                                view.binding.recyclerList.setAdapter(view.adapter);
                            }
                            HubStaticsAdapter statsAdapter = view.adapter;
                            // The items are replaced and a full refresh is requested, including
                            // right after a new adapter was built from the same list.
                            statsAdapter.items = data;
                            statsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        view.dismiss();
                    }
                }
                return;
            }
        }
    }
}
