/*
 * A mutable holder where several setters and getters reach the same field under different names,
 * so a dialog can be built or read with whichever name a caller uses. The classifying getters,
 * isLabelErrorDialog, isErrorDialog, isErrorPopup, isFluidError and getListType, are computed from
 * the fields on each call. They therefore follow any later setter call. Every field starts empty,
 * zero or false, so an untouched instance counts as an error popup.
 */
package app.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A dialog to show, or the answer a dialog gives back. A dialog carries its texts, two buttons
 * (positive = primary = ok, negative = secondary = cancel) with their action ids, a payload and
 * how it is shown; an answer carries only the chosen action and the payload.
 * BaseActivity shows a cancelable dialog as ErrorDialog, one with a header, list or single
 * action as LabelErrorDialog, and any other non-answer as ErrorPopupDialog. A dialog that says
 * whether other labels are loaded is a fluid error and opens FluidErrorLabelsInfo.
 */
public class ActionDialog {
    private String title;
    private String message;
    private String subMessage;
    private String footer;
    private String positiveText;
    private String negativeText;
    /**
     * Action id reported when the positive button is pressed; setErrorCode also writes it.
     */
    private int positiveAction;
    /**
     * Action id of the negative button; setMessageId writes here too, while getMessageId reads
     * action.
     */
    private int negativeAction;
    /**
     * Zero on a dialog that is being shown; isErrorPopup requires zero, so an answer carrying a
     * pressed action is never classed as a popup.
     */
    private int action;
    /**
     * Any value above zero makes isLabelErrorDialog true.
     */
    private int viewType;
    private Object data;
    /**
     * Holds the copy made in setItems, so later changes to the caller's list do not reach the
     * dialog.
     */
    private ArrayList items;
    private List<String> messageArgs;
    /**
     * When present, it wins over showShipmentList in getListType.
     */
    private HashMap<String, String> keyValuePairs;
    private boolean cancelable;
    private boolean error;
    private boolean confirmation;
    private boolean showShipmentList;
    /**
     * Read only by isLabelErrorDialog, where it forces the label dialog even with no header or
     * list.
     */
    private boolean infoOnly;
    private boolean singleAction;
    private boolean pauseFlag;
    private boolean showMessage;
    private boolean showNotice;
    /**
     * Either flag makes isFluidError true, but getResult reports only otherLabelsLoaded.
     */
    private boolean otherLabelsLoaded;
    private boolean noOtherLabelsLoaded;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubTitle() {
        return subMessage;
    }

    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }

    /**
     * Returns the footer text.
     */
    public String getDescription() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getPrimaryButtonText() {
        return positiveText;
    }

    public void setPositiveText(String text) {
        positiveText = text;
    }

    public void setPrimaryText(String text) {
        positiveText = text;
    }

    public void setPositiveLabel(String text) {
        positiveText = text;
    }

    /**
     * Writes the positive button text.
     */
    public void setNoticeContentType(String text) {
        positiveText = text;
    }

    public String getSecondaryButtonText() {
        return negativeText;
    }

    public void setNegativeText(String text) {
        negativeText = text;
    }

    public void setSecondaryText(String text) {
        negativeText = text;
    }

    public void setCancelText(String text) {
        negativeText = text;
    }

    /**
     * Writes the negative button text.
     */
    public void setButtonTitle(String text) {
        negativeText = text;
    }

    public int getPrimaryAction() {
        return positiveAction;
    }

    public int getOkAction() {
        return positiveAction;
    }

    public void setPositiveAction(int actionId) {
        positiveAction = actionId;
    }

    public void setPrimaryActionId(int actionId) {
        positiveAction = actionId;
    }

    public void setPositiveActionRes(int actionId) {
        positiveAction = actionId;
    }

    /**
     * Writes the positive button's action id.
     */
    public void setErrorCode(int actionId) {
        positiveAction = actionId;
    }

    public int getSecondaryAction() {
        return negativeAction;
    }

    public int getCancelAction() {
        return negativeAction;
    }

    public void setNegativeAction(int actionId) {
        negativeAction = actionId;
    }

    public void setSecondaryActionId(int actionId) {
        negativeAction = actionId;
    }

    public void setCancelActionRes(int actionId) {
        negativeAction = actionId;
    }

    /**
     * Writes the negative button's action id; getMessageId reads action instead.
     */
    public void setMessageId(int actionId) {
        negativeAction = actionId;
    }

    /** The action of an answer: the action id of the button that was pressed. */
    public int getAction() {
        return action;
    }

    public int getActionId() {
        return action;
    }

    public int getMessageId() {
        return action;
    }

    /**
     * Returns the chosen action id.
     */
    public int getCount() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /** Header layout of LabelErrorDialog (11-15, 17, 18, 20, 28); 0 for none. */
    public int getHeaderType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setDialogType(int viewType) {
        this.viewType = viewType;
    }

    public void setActionCode(int viewType) {
        this.viewType = viewType;
    }

    /** 19 lists the key-value pairs, 16 the shipments, 0 nothing. */
    public int getListType() {
        // Example: pairs set and showShipmentList true gives 19; no pairs with showShipmentList
        // true gives 16; neither gives 0.
        return keyValuePairs != null ? 19 : showShipmentList ? 16 : 0;
    }

    public Object getData() {
        return data;
    }

    public Object getPayload() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setPayload(Object data) {
        this.data = data;
    }

    public void setExtraPayload(Object data) {
        this.data = data;
    }

    public void setChange(Object data) {
        this.data = data;
    }

    public void setStatusInfo(Object data) {
        this.data = data;
    }

    public void setErrorFactory(Object data) {
        this.data = data;
    }

    public void setListener(Object data) {
        this.data = data;
    }

    public void setPackage(Object data) {
        this.data = data;
    }

    public void setLabelNode(Object data) {
        this.data = data;
    }

    public ArrayList getItems() {
        return items;
    }

    public void setItems(List items) {
        // Copies into a new ArrayList so the dialog owns its list; null stays null rather than
        // becoming empty.
        this.items = items == null ? null : new ArrayList(items);
    }

    public void setShipments(List shipments) {
        // Goes through setItems, so the shipments are copied too.
        setItems(shipments);
    }

    /** The values formatted into the message; the dialog highlights them. */
    public List<String> getHighlightKeywords() {
        return messageArgs;
    }

    public void setMessageArgs(List<String> messageArgs) {
        this.messageArgs = messageArgs;
    }

    public void setValueList(List<String> messageArgs) {
        this.messageArgs = messageArgs;
    }

    public HashMap<String, String> getHubStatistics() {
        return keyValuePairs;
    }

    public void setKeyValuePairs(HashMap<String, String> keyValuePairs) {
        this.keyValuePairs = keyValuePairs;
    }

    public void setDetails(HashMap<String, String> keyValuePairs) {
        this.keyValuePairs = keyValuePairs;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCancellable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDismissible(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDismissable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setWarning(boolean error) {
        this.error = error;
    }

    public boolean isConfirmation() {
        return confirmation;
    }

    public void setConfirmation(boolean confirmation) {
        this.confirmation = confirmation;
    }

    public void setShowShipmentList(boolean showShipmentList) {
        this.showShipmentList = showShipmentList;
    }

    public void setInfoOnly(boolean infoOnly) {
        this.infoOnly = infoOnly;
    }

    public void setSingleAction(boolean singleAction) {
        this.singleAction = singleAction;
    }

    public boolean isPauseFlag() {
        return pauseFlag;
    }

    public void setPauseFlag(boolean pauseFlag) {
        this.pauseFlag = pauseFlag;
    }

    public boolean isShowMessage() {
        return showMessage;
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    public boolean isShowNotice() {
        return showNotice;
    }

    public void setShowNotice(boolean showNotice) {
        this.showNotice = showNotice;
    }

    public void setOtherLabelsLoaded(boolean otherLabelsLoaded) {
        this.otherLabelsLoaded = otherLabelsLoaded;
    }

    public void setNoOtherLabelsLoaded(boolean noOtherLabelsLoaded) {
        this.noOtherLabelsLoaded = noOtherLabelsLoaded;
    }

    /** The result of the shipment-removal check: whether other labels are already loaded. */
    public boolean getResult() {
        return otherLabelsLoaded;
    }

    public boolean isFluidError() {
        // True even when the only flag set says no other labels are loaded, so either answer of
        // the check opens the fluid-error path.
        return otherLabelsLoaded || noOtherLabelsLoaded;
    }

    public boolean isLabelErrorDialog() {
        // Example: viewType 0, showShipmentList false and infoOnly true gives true, with no
        // header.
        return viewType > 0 || showShipmentList || infoOnly || singleAction;
    }

    public boolean isLabelError() {
        return isLabelErrorDialog();
    }

    public boolean isErrorDialog() {
        // Cancelable counts only without a label marker: a cancelable dialog with viewType 12 is a
        // label error dialog, not an error dialog.
        return cancelable && !isLabelErrorDialog();
    }

    public boolean isErrorMessage() {
        return isErrorDialog();
    }

    public boolean isErrorPopup() {
        // Needs all three at once: not cancelable, no label marker, and action 0. Together with
        // the two checks above, at most one of the three shown kinds applies to any instance. A
        // non-cancelable dialog without a label marker but with an action set is none of them.
        return !cancelable && !isLabelErrorDialog() && action == 0;
    }

    public boolean isPopupError() {
        return isErrorPopup();
    }
}
