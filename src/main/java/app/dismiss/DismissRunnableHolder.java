package app.dismiss;

import app.ui.actions.PopupHelper;

/**
 * Holds the runnable posted for the top popup's auto-dismiss.
 */
public final class DismissRunnableHolder {
    /**
     * Checks for null because the popup may already have been dismissed and cleared before the
     * delay runs out.
     */
    public static final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (PopupHelper.popup != null) {
                PopupHelper.popup.dismiss();
            }
        }
    };
}
