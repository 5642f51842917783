package com.vallelia.loader.fluid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.view.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.repository.TripRepository;
import app.trip.TripActivity;

public class ScratchFluidTest extends AppTestBase {
    static { if (System.getProperty("backend.seed") == null) System.setProperty("backend.seed", "/work/main/stubs/backend/seed.json"); }

    static void dump(android.view.View v, String ind) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + t);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void scratch() throws Exception {
        submitLogin(openLogin(), "fcuser", "fc@123", true);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        System.out.println("NEXT " + next[0]);
        JsonObject trip = null;
        for (JsonElement t : backend.state().getAsJsonArray("trips")) if (t.getAsJsonObject().get("loadTripId").getAsString().equals("TRF-3002")) trip = t.getAsJsonObject();
        trip.remove("labelData");
        TripActivity ta = new Gson().fromJson(trip, TripActivity.class);
        TripRepository.getInstance().updateSelectedTrip(ta);
        System.out.println("fluid? " + app.repository.LabelRepository2.getInstance().isFluidLabelSupported());
        com.vallelia.loader.utils.AppServices.getInstance(app()).openTrip(ta, 0);
        FluidSDPLabelActivity sdp = follow(FluidSDPLabelActivity.class);
        idleFor(1000);
        waitFor(() -> true);
        dump(sdp.getWindow().getDecorView(), "");
    }
}
