package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/***
This class is for showing a notification
with title, image, description and action button
 ***/
public abstract class NotificationBinding extends ViewDataBinding {

    public static final int NONE;

    public final TextView actionButton;

    static {
        NONE = 0;
    }

    /**
     * Only actionButton is kept as a field. NotificationBindingImpl passes the description, image,
     * scroll view and title here, but they are not stored.
     */
    public NotificationBinding(Object component, View root, int index, TextView actionButton, TextView descriptionText, ImageView notificationImage, ScrollView scrollView, TextView titleText) {
        super(component, root, index);
        this.actionButton = actionButton;
    }
}
