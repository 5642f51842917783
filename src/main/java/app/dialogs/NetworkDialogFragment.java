/*
 * Shows a non-cancelable dialog about network connectivity that stays up until its action button
 * is pressed while the device is online. After the activity is created it tells a hosting
 * BaseActivity that the dialog exists. Clicks on the button reach onClick, which checks the
 * app-wide network monitor and, when connected, clears any popup and dismisses itself.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.utils.NetworkStateMonitor;
import com.vallelia.loader.view.activity.BaseActivity;

import app.consignment.ClickDispatcher;
import app.databinding.NotificationBinding;
import app.ui.actions.PopupHelper;

public class NetworkDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public NotificationBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        try {

            // Exceptions from the host callback are caught and ignored, so a failure there does
            // not stop the dialog from appearing.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).onNetworkDialogCreated();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        }
        LayoutInflater lif = LayoutInflater.from(requireContext());
        binding = ViewDataBinding.inflateInternal(lif, R.layout.layout_dialog_network, container, false, null);
        binding.actionButton.setOnClickListener(new ClickDispatcher(this, 15));
        // With cancel turned off, back presses and outside touches leave the dialog open, so the
        // connected click path is what closes it here.
        setCancelable(false);
        return binding.getRoot();

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAction) {
            // If there is still no connection the click does nothing and the dialog stays on
            // screen.
            if (NetworkStateMonitor.getInstance(RILApp.instance).isNetworkConnected()) {
                try {
                    if (getActivity() instanceof BaseActivity) {
                        // The popup is cleared only when the host is a BaseActivity; the dismissal
                        // below happens either way.
                        PopupHelper.dismissPopup();
                    }
                    super.dismiss();
                } catch (Exception e) {

                }
            }
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

}
