package com.vallelia.loader.trip;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.view.activity.TripLabelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.repository.NodeRepository;
import app.repository.TripRepository;
import app.trip.TripActivity;
import auth.UserProfile;

/** Scratch (I11): direct launch to find crashes; removed before the end. */
public class ScratchI11Test extends AppTestBase {
    static { if (System.getProperty("backend.seed") == null) System.setProperty("backend.seed", "/work/main/stubs/backend/seed.json"); }
    String http(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) { c.setDoOutput(true); c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    TripLabelActivity open(String user, String pw, String node, String tripId) throws Exception {
        JsonObject login = JsonParser.parseString(http("POST", "v1/login", null, "{\"loginId\":\"" + user + "\",\"password\":\"" + pw + "\"}")).getAsJsonObject();
        UserProfile p = new Gson().fromJson(login.get("user"), UserProfile.class);
        NodeRepository.saveNodeData(NodeRepository.getInstance(), p);
        String tok = login.get("accessToken").getAsString();
        JsonObject d = JsonParser.parseString(http("GET", "v2/activities/" + node + "/" + tripId, tok, null)).getAsJsonObject();
        TripActivity t = new Gson().fromJson(d.getAsJsonArray("loadActivities").get(0), TripActivity.class);
        t.setInbound("Inbound".equals(t.getActivityType()));
        t.setOutBound("Outbound".equals(t.getActivityType()));
        TripRepository.getInstance().updateSelectedTrip(t);
        Intent i = new Intent(app(), TripLabelActivity.class).putExtra("RESULT_VALUE", 0);
        return Robolectric.buildActivity(TripLabelActivity.class, i).setup().get();
    }

    @Test
    public void mode() throws Exception {
        System.out.println("LOOPERMODE " + org.robolectric.annotation.LooperMode.Mode.class + " " + org.robolectric.shadows.ShadowLooper.looperMode());
        boolean[] ran = {false};
        app.executor.AppExecutors.getInstance().mainThread.execute(() -> ran[0] = true);
        System.out.println("RAN IMMEDIATELY " + ran[0]);
    }

    @Test
    public void inboundHub() throws Exception {
        TripLabelActivity a = open("hubuser", "hub@123", "HUB01", "TRH-1005");
        idleFor(2000);
        waitFor(() -> true);
        System.out.println("TEXTS " + texts(a.getWindow().getDecorView()));
        System.out.println("RV " + a.binding.rvList.getAdapter().getItemCount() + " kids " + a.binding.rvList.getChildCount() + " h " + a.binding.rvList.getHeight()+" vis "+a.binding.rvList.getVisibility() + " data " + a.tripState.dataSource);
        if (a.tripState.dataSource != null) for (app.label2.LabelNode n : a.tripState.dataSource.getChildLabels()) System.out.println(" node " + n.getLabelId() + " " + n.getType() + " " + n.getViewStatus());
        a.binding.txtLabelOne.performClick();
        waitFor(() -> "UnloadingInProgress".equals(backend.tripStatus("TRH-1005")));
        idleFor(2000);
        System.out.println("TEXTS2 " + texts(a.getWindow().getDecorView()));
        a.binding.scannerView.binding.searchInput.setText("TOTE-1401");
        idleFor(2000);
        System.out.println("TEXTS3 " + texts(a.getWindow().getDecorView()) + " backend " + backend.labelStatus("TRH-1005", "TOTE-1401"));
    }
}
