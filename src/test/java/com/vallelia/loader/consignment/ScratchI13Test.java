package com.vallelia.loader.consignment;

import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.repository.TripRepository;
import app.trip.TripActivity;

public class ScratchI13Test extends AppTestBase {
    static { System.setProperty("backend.seed", "/work/main/stubs/backend/seed.json"); }

    void login(String u, String p) throws Exception {
        Robolectric.buildActivity(AppOpeningActivity.class).setup().get();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.username)).setText(u);
        ((EditText) login.findViewById(R.id.password)).setText(p);
        ((CheckBox) login.findViewById(R.id.chk_terms_conditions)).setChecked(true);
        login.findViewById(R.id.buttonLogin).performClick();
        waitFor(() -> shadowOf(app()).getNextStartedActivity() != null);
    }

    TripActivity select(String id, String type, String transit, String... kids) throws Exception {
        TripActivity t = new TripActivity();
        t.setLoadTripId(id);
        t.setActivityType(type);
        t.setTransitType(transit);
        if (kids.length > 0) {
            java.util.ArrayList<TripActivity> l = new java.util.ArrayList<>();
            for (String k : kids) { TripActivity c = new TripActivity(); c.setLoadTripId(k); c.setActivityType(type); c.setTransitType(transit); c.setParentTripId(id); l.add(c); }
            t.setAssociatedLoadActivities(l);
            t.setClientParentTrip(true);
        }
        LiveData<Resource<TripActivity>> ld = TripRepository.getInstance().getTripDetails(t);
        ld.observeForever(r -> {});
        waitFor(() -> ld.getValue() != null && ld.getValue().status == Resource.APIStatus.SUCCESS && ld.getValue().data != null);
        TripActivity trip = ld.getValue().data;
        trip.markClientInProgress();
        TripRepository.getInstance().updateSelectedTrip(trip);
        AppServices.getInstance(app()).openTrip(trip, 0);
        return trip;
    }

    @Test
    public void scratch() throws Exception {
        login("fcuser", "fc@123");
        TripActivity trip = select("PTR-3000", "Inbound", "Return", "TRF-3003", "TRF-3004");
        System.out.println("TRIP " + trip.getLoadTripId() + " " + trip.getActivityStatus() + " assoc=" + trip.hasAssociatedActivities());
        FCInboundConsignmentActivity a = follow(FCInboundConsignmentActivity.class);
        idleFor(2000);
        System.out.println("FCIN texts " + texts(a.getWindow().getDecorView()));
        System.out.println("ADAPTER " + (a.binding.recyclerView.getAdapter() == null ? null : a.binding.recyclerView.getAdapter().getItemCount()));
        a.binding.label1.performClick();
        idleFor(500);
        waitFor(() -> "UnloadingInProgress".equals(backend.tripStatus("TRF-3003")));
        idleFor(2000);
        System.out.println("AFTER START " + backend.tripStatus("TRF-3003") + " " + backend.tripStatus("TRF-3004") + " " + texts(a.getWindow().getDecorView()));
        a.binding.scanFab.performClick();
        idleFor(500);
        app.dialogs.ManualEntryDialog d = (app.dialogs.ManualEntryDialog) a.getSupportFragmentManager().findFragmentByTag("ManualEntryDialog");
        System.out.println("DIALOG " + d);
        d.binding.inputBox.setText("RTOTE-3101");
        d.binding.okButton.performClick();
        idleFor(2000);
        System.out.println("AFTER SCAN " + texts(a.getWindow().getDecorView()));
        a.binding.label1.performClick();
        idleFor(3000);
        System.out.println("AFTER PAUSE " + backend.tripStatus("TRF-3003") + " " + backend.packageStatus("TRF-3003", "RTOTE-3101") + " " + backend.packageStatus("TRF-3003", "RBAG-3102") + " next=" + shadowOf(app()).peekNextStartedActivity());
    }
}
