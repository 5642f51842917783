/*
 * Routes clicks from many screens, custom views and dialogs through one listener class. The
 * constructor's mode fixes both the branch taken and the type the target is cast to, so a target
 * whose type does not match its mode throws ClassCastException on the first click. Most branches
 * do not act themselves but push a value into a view-model LiveData (label, note, pending package,
 * rebin trigger, error dialog) or call back into the owning activity or dialog. Any mode outside 0
 * through 14 reaches the default branch, which treats the target as a NetworkDialogFragment.
 */
package app.consignment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.consignment2.ActionViewModel;
import app.consignment2.ConsignmentViewModel;
import app.consignment2.LabelViewModel;
import app.consignment3.UiPackage;
import app.dialogs.LabelDialogFragment;
import app.dialogs.MultipleTripDialog;
import app.dialogs.NetworkDialogFragment;
import app.dialogs.PendingToteDialog;
import app.label.LabelGeneratorHelper;
import app.label2.LabelNode;
import app.label2.Shipment;
import app.model.ActionDialog;
import app.model.LabelListResponse;
import app.repository.LabelRepository2;
import app.scanner.ActionClickListener;
import app.sync.DataSyncHelper;
import app.util2.CollectionUtils;
import app.pending.PendingZoneData;
import app.ui.actions.PopupHelper;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.BaseConsignmentActivity;
import com.vallelia.loader.view.activity.BaseTripLabelActivity;
import com.vallelia.loader.view.activity.NavTripListActivity;
import com.vallelia.loader.view.activity.NormalTripListActivity;
import com.vallelia.loader.view.activity.RFLContainerListActivity;
import com.vallelia.loader.view.activity.SettingsActivity;
import com.vallelia.loader.view.activity.TripReplanActivity;
import com.vallelia.loader.view.customview.PendingOrderSDPZoneView;
import com.vallelia.loader.view.customview.ViewDeliveryZone;
import com.vallelia.loader.view.customview.ViewFCChild;
import com.vallelia.loader.view.customview.ViewReplan;
import com.vallelia.loader.view.customview.ViewReplanTote;
import com.vallelia.loader.view.customview.ViewZone;
import com.vallelia.loader.view.customview.ViewZoneSDP;

import java.util.Objects;

public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickDispatcher(Object obj, int type) {
        mode = type;
        target = obj;
    }

    // The mode selects which screen or view the click belongs to
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                BaseActivity baseActivity = (BaseActivity) target;
                ImageView imageView = baseActivity.imageView;
                // The image view's tag records which icon is showing; with no view or no tag the
                // click does nothing.
                if (imageView == null || imageView.getTag() == null) break;
                // Tags are compared case-insensitively with string resources: the hamburger icon
                // refreshes, the back arrow goes back, and any other tag is ignored.
                if (baseActivity.imageView.getTag().toString().equalsIgnoreCase(baseActivity.getString(R.string.menu_hamburger))) {
                    baseActivity.onRefresh();
                    break;
                }
                if (!baseActivity.imageView.getTag().toString().equalsIgnoreCase(baseActivity.getString(R.string.menu_back_arrow))) break;
                baseActivity.onBackPressed();
                break;
            }
            case 1: {
                // Modes 1 and 2 clear the search field of two different trip list layouts; the nav
                // layout keeps the field inside tripContent.
                NavTripListActivity navTripListActivity = (NavTripListActivity) target;
                navTripListActivity.binding.tripContent.searchText.setText("");
                break;
            }
            case 2: {
                NormalTripListActivity normalTripListActivity = (NormalTripListActivity) target;
                normalTripListActivity.binding.searchText.setText("");
                break;
            }
            case 3: {
                RFLContainerListActivity rFLContainerListActivity = (RFLContainerListActivity) target;
                int initialValue = RFLContainerListActivity.INITIAL_VALUE;
                // Asks for page 1 again, so the container list restarts from its first page.
                rFLContainerListActivity.loadPage(1);
                break;
            }
            case 4: {
                SettingsActivity settingsActivity = (SettingsActivity) target;
                int defaultLanguage = SettingsActivity.DEFAULT_LANGUAGE;
                Objects.requireNonNull(settingsActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity);
                String[] languages = settingsActivity.getResources().getStringArray(R.array.language);
                int languageIndex = settingsActivity.settings.getLanguageIndex();
                // The current language index preselects a row. Choosing a row is handled by
                // ActionClickListener in its mode 1, so the OK button has no listener of its own
                // and only closes the dialog.
                builder.setSingleChoiceItems(languages, languageIndex, new ActionClickListener(settingsActivity, 1));
                String okText = settingsActivity.getString(R.string.ok);
                builder.setPositiveButton(okText, null);
                String title = settingsActivity.getString(R.string.select_lang);
                builder.setTitle(title);
                // The dialog is built on every click, so each one reflects the language index at
                // that moment.
                builder.create().show();
                break;
            }
            case 5: {
                TripReplanActivity tripReplanActivity = (TripReplanActivity) target;
                // Without both a trip and a route the click is ignored; otherwise the current
                // order set is posted to rebinTrigger for its observers.
                if (tripReplanActivity.trip == null || tripReplanActivity.route == null) break;
                LabelViewModel labelViewModel = tripReplanActivity.viewModel5;
                LabelListResponse labelListResponse = tripReplanActivity.orderSet;
                labelViewModel.rebinTrigger.setValue(labelListResponse);
                break;
            }
            case 6: {
                PendingOrderSDPZoneView pendingOrderSDPZoneView = (PendingOrderSDPZoneView) target;
                PendingZoneData pendingZoneData = pendingOrderSDPZoneView.zoneInfo;
                if (pendingZoneData == null) break;
                // A zone with no data or no child labels opens nothing. Otherwise the zone is
                // first stored on the toolbar view model, so it is in place when the pending tote
                // dialog opens with only the parent label id in its arguments.
                if (CollectionUtils.isEmpty(pendingZoneData.getChildLabels())) break;
                pendingOrderSDPZoneView.activity.getToolbarConfig().pendingZoneData = pendingOrderSDPZoneView.zoneInfo;
                AppServices appServices = AppServices.get(pendingOrderSDPZoneView.activity);
                FragmentActivity fragmentActivity = pendingOrderSDPZoneView.activity;
                String parentLabelId = pendingZoneData.getParentLabelId();
                Objects.requireNonNull(appServices);
                try {
                    int defaultFlag = PendingToteDialog.DEFAULT_FLAG;
                    Bundle bundle = new Bundle();
                    bundle.putString("PARENT_LABEL_ID", parentLabelId);
                    PendingToteDialog pendingToteDialog = new PendingToteDialog();
                    pendingToteDialog.setArguments(bundle);
                    pendingToteDialog.setCancelable(true);
                    // Any exception while building or showing the dialog is printed and the click
                    // ends there.
                    pendingToteDialog.show(fragmentActivity.getSupportFragmentManager(), LabelDialogFragment.class.getSimpleName());
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    break;
                }
            }
            case 7: {
                boolean selectLabel;
                ViewDeliveryZone viewDeliveryZone = (ViewDeliveryZone) target;
                boolean hasActiveLabel = viewDeliveryZone.activity.getToolbarConfig().hasActiveLabel();
                // A delivery zone has three outcomes. An active label plus child labels selects
                // the zone by posting it to labelData. No active label on a trip-label screen ends
                // loading. Otherwise an empty child list posts a label error naming the zone. For
                // example, an active label with hasChildLabels false and isChildListEmpty false
                // does none of these.
                if (hasActiveLabel && viewDeliveryZone.item.hasChildLabels()) {
                    selectLabel = true;
                } else {
                    selectLabel = false;
                    BaseActivity baseActivity = viewDeliveryZone.activity;
                    // With an active label but no child labels, this test fails, so only the
                    // empty-child error can apply. A screen that is not a trip-label screen and
                    // has no active label also falls through to that check.
                    if (!hasActiveLabel && baseActivity instanceof BaseTripLabelActivity) {
                        ((BaseTripLabelActivity) baseActivity).onLoadingEnd();
                    } else if (viewDeliveryZone.item.isChildListEmpty()) {
                        ActionViewModel actionViewModel = viewDeliveryZone.activity.getViewModel();
                        String title = viewDeliveryZone.activity.getString(R.string.label_error);
                        String message = viewDeliveryZone.activity.getString(R.string.no_child_pallet, viewDeliveryZone.item.getDisplayLabelWithZone());
                        // postSimple gets the generic label-error title and the zone label with
                        // its zone formatted into no_child_pallet.
                        actionViewModel.postSimple(title, message);
                    }
                }
                if (!selectLabel) break;
                LabelViewModel labelViewModel = viewDeliveryZone.activity.getToolbarConfig();
                LabelNode labelNode = viewDeliveryZone.item;
                labelViewModel.labelData.setValue(labelNode);
                break;
            }
            case 8: {
                boolean editable;
                ViewFCChild viewFCChild = (ViewFCChild) target;
                // When the scanner view model is not editable, consignment screens get
                // onTripUpdated and the package is not selected. When it is editable, the package
                // goes to pendingData.
                if (!viewFCChild.activity.getScannerViewModel().isEditable()) {
                    editable = false;
                    BaseActivity baseActivity = viewFCChild.activity;
                    if (baseActivity instanceof BaseConsignmentActivity) {
                        ((BaseConsignmentActivity) baseActivity).onTripUpdated();
                    }
                } else {
                    editable = true;
                }
                if (!editable) break;
                ConsignmentViewModel consignmentViewModel = viewFCChild.activity.getScannerViewModel();
                UiPackage uiPackage = viewFCChild.item;
                consignmentViewModel.pendingData.setValue(uiPackage);
                break;
            }
            case 9: {
                ViewReplan viewReplan = (ViewReplan) target;
                Shipment shipment = viewReplan.item;
                // A shipment with no label shipment data only shows a message; one with data is
                // posted to noteData.
                if (CollectionUtils.isEmpty(shipment.getLabelShipmentData())) {
                    PopupHelper.showMessage(viewReplan.activity, viewReplan.getContext().getString(R.string.no_label_sub));
                    break;
                }
                LabelViewModel labelViewModel = viewReplan.activity.getToolbarConfig();
                Shipment selectedShipment = viewReplan.item;
                labelViewModel.noteData.setValue(selectedShipment);
                break;
            }
            case 10: {
                ViewReplanTote viewReplanTote = (ViewReplanTote) target;
                // An excluded tote builds a label under its parent label id and resolves it against
                // the current label; a null result means no dialog. A tote that is not excluded
                // only gets a toast.
                if (viewReplanTote.item.isExcluded()) {
                    LabelViewModel labelViewModel = viewReplanTote.activity.getToolbarConfig();
                    LabelNode labelNode = LabelGeneratorHelper.createLabel(viewReplanTote.item.getParentLabelId(), viewReplanTote.item);
                    Objects.requireNonNull(labelViewModel);
                    ActionDialog actionDialog = DataSyncHelper.resolveNode(LabelRepository2.getInstance().getCurrentLabel(), labelNode);
                    if (actionDialog == null) break;
                    // The tote is attached to the resolved dialog before it is posted, so
                    // observers of resultLiveData receive the clicked package with it.
                    actionDialog.setPackage(viewReplanTote.item);
                    ActionViewModel actionViewModel = viewReplanTote.activity.getViewModel();
                    actionViewModel.resultLiveData.setValue(actionDialog);
                    break;
                }
                // An empty location means the tote is not staged; otherwise the error depends
                // on secondary mode, unload or load.
                if (TextUtils.isEmpty(viewReplanTote.item.getLocationId())) {
                    BaseActivity baseActivity = viewReplanTote.activity;
                    String message = viewReplanTote.getContext().getString(R.string.not_staged_label);
                    Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Reached only by a tote that is not excluded and has a location id.
                BaseActivity baseActivity = viewReplanTote.activity;
                boolean secondaryMode = baseActivity.getToolbarConfig().isSecondaryMode();
                int messageRes = secondaryMode ? R.string.unload_label_error : R.string.load_label_error;
                String message = viewReplanTote.getContext().getString(messageRes);
                Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                break;
            }
            case 11: {
                boolean selectLabel;
                ViewZone viewZone = (ViewZone) target;
                // Unlike modes 7 and 12, a plain zone needs only an active label, with no check of
                // its child labels. Without one, a trip-label screen ends loading and nothing is
                // selected.
                if (!viewZone.activity.getToolbarConfig().hasActiveLabel()) {
                    selectLabel = false;
                    BaseActivity baseActivity = viewZone.activity;
                    if (baseActivity instanceof BaseTripLabelActivity) {
                        ((BaseTripLabelActivity) baseActivity).onLoadingEnd();
                    }
                } else {
                    selectLabel = true;
                }
                if (!selectLabel) break;
                LabelViewModel labelViewModel = viewZone.activity.getToolbarConfig();
                LabelNode zoneLabel = viewZone.zone;
                labelViewModel.labelData.setValue(zoneLabel);
                break;
            }
            case 12: {
                boolean selectLabel;
                ViewZoneSDP viewZoneSDP = (ViewZoneSDP) target;
                // Same rules as mode 7, but the error text uses getViewLabel instead of the
                // label with its zone.
                boolean hasActiveLabel = viewZoneSDP.activity.getToolbarConfig().hasActiveLabel();
                if (hasActiveLabel && viewZoneSDP.zone.hasChildLabels()) {
                    selectLabel = true;
                } else {
                    selectLabel = false;
                    BaseActivity baseActivity = viewZoneSDP.activity;
                    if (!hasActiveLabel && baseActivity instanceof BaseTripLabelActivity) {
                        ((BaseTripLabelActivity) baseActivity).onLoadingEnd();
                    } else if (viewZoneSDP.zone.isChildListEmpty()) {
                        ActionViewModel actionViewModel = viewZoneSDP.activity.getViewModel();
                        String title = viewZoneSDP.activity.getString(R.string.label_error);
                        String message = viewZoneSDP.activity.getString(R.string.no_child_pallet, viewZoneSDP.zone.getViewLabel());
                        actionViewModel.postSimple(title, message);
                    }
                }
                if (!selectLabel) break;
                LabelViewModel labelViewModel = viewZoneSDP.activity.getToolbarConfig();
                LabelNode zoneLabel = viewZoneSDP.zone;
                labelViewModel.labelData.setValue(zoneLabel);
                break;
            }
            case 13: {
                MultipleTripDialog multipleTripDialog = (MultipleTripDialog) target;
                // The clicked view's tag is passed on as the query result, then the dialog closes.
                multipleTripDialog.listener.onSuccess(view.getTag());
                // The listener runs before the dismiss, so it is called while the dialog is still
                // showing.
                multipleTripDialog.dismiss();
                break;
            }
            case 14: {
                PendingToteDialog pendingToteDialog = (PendingToteDialog) target;
                // Mode 14 and the default branch pass the clicked view unchanged to the dialog's
                // own onClick.
                pendingToteDialog.onClick(view);
                break;
            }
            default: {
                NetworkDialogFragment networkDialogFragment = (NetworkDialogFragment) target;
                networkDialogFragment.onClick(view);
            }
        }
    }
}
