package com.vallelia.loader.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.vallelia.loader.view.activity.ArticleInfoActivity;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.FCInboundConsignmentActivity;
import com.vallelia.loader.view.activity.FluidFCChildConsignmentActivity;
import com.vallelia.loader.view.activity.FluidFCParentConsignmentActivity;
import com.vallelia.loader.view.activity.FluidFCPendingConsignmentActivity;
import com.vallelia.loader.view.activity.FluidSDPLabelActivity;
import com.vallelia.loader.view.activity.FluidZoneLabelActivity;
import com.vallelia.loader.view.activity.LoginActivity;
import com.vallelia.loader.view.activity.NavTripListActivity;
import com.vallelia.loader.view.activity.NormalTripListActivity;
import com.vallelia.loader.view.activity.PendingOrderListActivity;
import com.vallelia.loader.view.activity.SecondaryTripLabelActivity;
import com.vallelia.loader.view.activity.SecondaryTripLabelL3Activity;
import com.vallelia.loader.view.activity.TripLabelActivity;
import com.vallelia.loader.view.activity.WebViewActivity;

import app.callback.ResultCallback;
import app.dialogs.LabelDialogFragment;
import app.dialogs.ManualEntryDialog;
import app.repository.AppPreferences;
import app.repository.LabelRepository2;
import app.trip.TripActivity;
import app.trip.TripGroup;
import app.trip.TripListMode;

/**
 * Navigator: starts the app's screens and dialogs with the extras the receiving screens read.
 * Holds the last context handed in, which callers also use directly.
 */
public class AppServices {
    /**
     * Last context handed in.
     */
    public static Context context;

    /**
     * Last activity handed in.
     */
    public static Activity currentActivity;

    private static AppServices instance;

    /**
     * True from the start of a mandatory login until navigateTo leaves it for the trip list.
     */
    private boolean loginRequested;

    /**
     * Stores the context and returns the navigator.
     *
     * @param ctx Context of the calling screen.
     * @return Instance of {@link AppServices}.
     */
    public static AppServices getInstance(Context ctx) {
        context = ctx;
        if (ctx instanceof Activity) {
            currentActivity = (Activity) ctx;
        }
        if (instance == null) {
            instance = new AppServices();
        }
        return instance;
    }

    public static AppServices from(Context ctx) {
        return getInstance(ctx);
    }

    public static AppServices get(Context ctx) {
        return getInstance(ctx);
    }

    public static AppServices getAppServices(Context ctx) {
        return getInstance(ctx);
    }

    /**
     * Opens the trip list of the group: Forward as navigation list, Return as normal list. Back
     * from a mandatory login the list starts anew, as its loads failed with the old session.
     */
    public void navigateTo(TripGroup tripGroup) {
        Class<?> screen = AppPreferences.getInstance().getTripListType(tripGroup) == TripListMode.NORMAL_List
                ? NormalTripListActivity.class : NavTripListActivity.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra("FROM_TRIP_GROUP_TYPE", tripGroup);
        intent.setFlags(loginRequested ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                : Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        loginRequested = false;
        context.startActivity(intent);
    }

    public void showTripList(TripGroup tripGroup) {
        navigateTo(tripGroup);
    }

    public void setTripGroup(TripGroup tripGroup) {
        navigateTo(tripGroup);
    }

    /**
     * Opens the login screen. A mandatory login is started for result 402, one at a time.
     */
    public void setOfflineMode(boolean loginMandatory) {
        if (loginMandatory && loginRequested) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("LOGIN_MANDATORY", loginMandatory);
        if (loginMandatory) {
            loginRequested = true;
            ((BaseActivity) currentActivity).startActivityForResult(intent, 402);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Opens the terms or privacy page (WEB_VIEW_TERMS_CONDITIONS / WEB_VIEW_PRIVACY_POLICY).
     */
    public void openWebView(String page) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEB_VIEW_PAGE", page);
        context.startActivity(intent);
    }

    /**
     * Opens the loading screen of the trip. 1004 as result value refreshes a screen already open.
     */
    public void openTrip(TripActivity trip, int resultValue) {
        Class<?> screen;
        if (trip.getTripGroup() == TripGroup.Return) {
            screen = trip.isInbound() ? FCInboundConsignmentActivity.class : FluidFCParentConsignmentActivity.class;
        } else if (LabelRepository2.getInstance().isFluidLabelSupported()) {
            screen = FluidSDPLabelActivity.class;
        } else if (LabelRepository2.getInstance().canSubmitLabels()) {
            screen = SecondaryTripLabelActivity.class;
        } else {
            screen = TripLabelActivity.class;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("RESULT_VALUE", resultValue);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public void navigateToTrip(TripActivity trip, int resultValue) {
        openTrip(trip, resultValue);
    }

    public void updateTripStatus(TripActivity trip, int resultValue) {
        openTrip(trip, resultValue);
    }

    /**
     * Returns to the trip list of the group with a result value and a message.
     */
    public void sendEvent(int resultValue, String message, TripGroup tripGroup) {
        Class<?> screen = AppPreferences.getInstance().getTripListType(tripGroup) == TripListMode.NORMAL_List
                ? NormalTripListActivity.class : NavTripListActivity.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra("FROM_TRIP_GROUP_TYPE", tripGroup);
        intent.putExtra("RESULT_VALUE", resultValue);
        intent.putExtra("TRIP_MESSAGE", message);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public void openTripAction(int resultValue, String message, TripGroup tripGroup) {
        sendEvent(resultValue, message, tripGroup);
    }

    public void showTripResult(int resultValue, String message, TripGroup tripGroup) {
        sendEvent(resultValue, message, tripGroup);
    }

    /**
     * Shows the manual entry dialog with its default texts.
     */
    public void requestResult(FragmentActivity activity, ResultCallback callback) {
        showInputDialog(activity, null, null, null, callback);
    }

    public void openScanner(FragmentActivity activity, ResultCallback callback) {
        requestResult(activity, callback);
    }

    /**
     * Shows the manual entry dialog; a null text keeps the dialog's default.
     */
    public void showInputDialog(FragmentActivity activity, String header, String hint, String button, ResultCallback callback) {
        Bundle bundle = new Bundle();
        if (header != null) {
            bundle.putString("DIALOG_HEADER", header);
        }
        if (hint != null) {
            bundle.putString("DIALOG_HINT_TEXT", hint);
        }
        if (button != null) {
            bundle.putString("DIALOG_BUTTON_TEXT", button);
        }
        ManualEntryDialog dialog = new ManualEntryDialog();
        dialog.setArguments(bundle);
        dialog.listener = callback;
        dialog.show(activity.getSupportFragmentManager(), ManualEntryDialog.class.getSimpleName());
    }

    /**
     * Opens the article list of a package or container.
     */
    public void openPackage(String packageLabel, String nodeId, String containerId) {
        Intent intent = new Intent(context, ArticleInfoActivity.class);
        intent.putExtra("PACKAGE_LABEL", packageLabel);
        intent.putExtra("NODE_ID", nodeId);
        intent.putExtra("CONTAINER_ID", containerId);
        context.startActivity(intent);
    }

    public void showContainerDetails(String packageLabel, String nodeId, String containerId) {
        openPackage(packageLabel, nodeId, containerId);
    }

    /**
     * Opens the bags of a tote on a secondary trip.
     */
    public void routeLabel(String toteId, String bagId) {
        Intent intent = new Intent(context, SecondaryTripLabelL3Activity.class);
        intent.putExtra("TOTE_ID", toteId);
        intent.putExtra("BAG_ID", bagId);
        context.startActivity(intent);
    }

    public void showLabelInfo(String toteId, String bagId) {
        routeLabel(toteId, bagId);
    }

    /**
     * Opens the zone labels of an SDP.
     */
    public void openLabelDetails(String sdpCode, boolean restrictToAdd) {
        Intent intent = new Intent(context, FluidZoneLabelActivity.class);
        intent.putExtra("SDP_CODE", sdpCode);
        intent.putExtra("IS_SHIPMENT_RESTRICT_TO_ADD", restrictToAdd);
        context.startActivity(intent);
    }

    public void openLabel(String sdpCode, boolean restrictToAdd) {
        openLabelDetails(sdpCode, restrictToAdd);
    }

    /**
     * Opens the pending orders of an SDP.
     */
    public void openLabelDetails(String sdpCode) {
        Intent intent = new Intent(context, PendingOrderListActivity.class);
        intent.putExtra("SDP_CODE", sdpCode);
        context.startActivity(intent);
    }

    public void openPartialOrders(String sdpCode) {
        openLabelDetails(sdpCode);
    }

    /**
     * Shows the child labels of a parent label.
     */
    public void openLabel(FragmentActivity activity, String parentLabelId) {
        Bundle bundle = new Bundle();
        bundle.putString("PARENT_LABEL_ID", parentLabelId);
        LabelDialogFragment dialog = new LabelDialogFragment();
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), LabelDialogFragment.class.getSimpleName());
    }

    public void openChildPallets(FragmentActivity activity, String parentLabelId) {
        openLabel(activity, parentLabelId);
    }

    /**
     * Opens the child consignments of an FC.
     */
    public void openChildConsignment(String fcCode) {
        Intent intent = new Intent(context, FluidFCChildConsignmentActivity.class);
        intent.putExtra("FC_CODE", fcCode);
        context.startActivity(intent);
    }

    public void openConsignment(String fcCode) {
        openChildConsignment(fcCode);
    }

    /**
     * Opens the pending handling units of an FC.
     */
    public void openDestination(String fcCode, int fromScreen, boolean forComplete) {
        Intent intent = new Intent(context, FluidFCPendingConsignmentActivity.class);
        intent.putExtra("FC_CODE", fcCode);
        intent.putExtra("FROM_SCREEN", fromScreen);
        intent.putExtra("IS_FOR_COMPLETE", forComplete);
        context.startActivity(intent);
    }

    public void openPendingConsignment(String fcCode, int fromScreen, boolean forComplete) {
        openDestination(fcCode, fromScreen, forComplete);
    }

    public void showPendingHus(String fcCode, int fromScreen, boolean forComplete) {
        openDestination(fcCode, fromScreen, forComplete);
    }

    public void openForResult(String fcCode, int fromScreen, boolean forComplete) {
        openDestination(fcCode, fromScreen, forComplete);
    }
}
