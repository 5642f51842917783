package app.message;

import java.util.ArrayList;

/**
 * A scan result message with its detail lines. A popup shows the message with the lines as a
 * list; a bottom popup shows it at the bottom of the screen.
 */
public class ResultMessage {
    private String message;
    private ArrayList<String> details;
    private boolean popup;
    private boolean bottomPopup;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<String> getDetails() {
        return details;
    }

    public ArrayList<String> getOptions() {
        return details;
    }

    public void setDetails(ArrayList<String> details) {
        this.details = details;
    }

    public void setMessageLines(ArrayList<String> details) {
        this.details = details;
    }

    public boolean isPopup() {
        return popup;
    }

    public void setShowAttributes(boolean popup) {
        this.popup = popup;
    }

    public void setSorterMode(boolean popup) {
        this.popup = popup;
    }

    public boolean isBottomPopup() {
        return bottomPopup;
    }

    public void setWarning(boolean bottomPopup) {
        this.bottomPopup = bottomPopup;
    }

    public void setPlainMode(boolean bottomPopup) {
        this.bottomPopup = bottomPopup;
    }
}
