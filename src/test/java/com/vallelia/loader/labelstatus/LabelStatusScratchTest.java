package com.vallelia.loader.labelstatus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.model.network.RestClient;
import com.vallelia.loader.service.LabelStatusService;
import com.vallelia.loader.view.activity.LabelStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.api.ApiResponse;
import app.data.LabelStatusRepository;
import app.repository.NodeRepository;
import auth.AuthResult;
import auth.Credentials;

public class LabelStatusScratchTest extends AppTestBase {
    @org.junit.BeforeClass
    public static void seed() {
        if (new java.io.File("/work/main/stubs/backend/seed.json").exists()) System.setProperty("backend.seed", "/work/main/stubs/backend/seed.json");
    }
    static <T> T db(java.util.concurrent.Callable<T> c) throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(c).get();
    }

    @Test
    public void scratch() throws Exception {
        Credentials c = new Credentials();
        c.setLoginId("fcuser");
        c.setPassword("fc@123");
        ApiResponse<AuthResult> r = RestClient.getAPIInterface().loginUser(c).execute();
        AuthResult a = r.body;
        a.getUser().setAccessToken(a.getAccessToken());
        a.getUser().setLoginId("fcuser");
        NodeRepository.saveNodeData(NodeRepository.getInstance(), a.getUser());
        System.out.println("node=" + NodeRepository.getInstance().getNodeId() + " fc=" + NodeRepository.getInstance().isFCNode());
        LabelStatusActivity act = Robolectric.buildActivity(LabelStatusActivity.class).setup().get();
        idleFor(1000);
        System.out.println("TEXTS1 " + texts(act.getWindow().getDecorView()));
        act.findViewById(R.id.txt_continue).performClick();
        for (int i = 0; i < 50; i++) { idleFor(100); Thread.sleep(50); }
        System.out.println("TEXTSX " + texts(act.getWindow().getDecorView()));
        System.out.println("RES " + act.viewModel2.itemsResource.getValue() + " / " + (act.viewModel2.detailResource == null ? null : act.viewModel2.detailResource.getValue()));
        Object v = act.viewModel2.itemsResource.getValue();
        if (v != null) System.out.println("ST " + ((com.vallelia.loader.model.network.Resource) v).status + " " + ((com.vallelia.loader.model.network.Resource) v).getMessage());
        Intent[] svc = new Intent[1];
        waitFor(() -> (svc[0] = shadowOf(app()).getNextStartedService()) != null);
        System.out.println("SERVICE " + svc[0] + " " + svc[0].getExtras());
        LabelStatusService s = Robolectric.buildService(LabelStatusService.class, svc[0]).create().startCommand(0, 1).get();
        waitFor(() -> db(() -> LabelStatusRepository.getInstance().getAllTripData().stream().allMatch(t -> !"".equals(t.getTripDataStatusOrEmpty()))));
        System.out.println("TRIPS " + db(() -> { StringBuilder b = new StringBuilder(); for (trip.label.TripRecord t : LabelStatusRepository.getInstance().getAllTripData()) b.append(t.getTripId()).append('=').append(t.getTripDataStatusOrEmpty()).append(' '); return b.toString(); }));
        idleFor(1000);
        System.out.println("TEXTS2 " + texts(act.getWindow().getDecorView()));
        System.out.println("NOTIF " + shadowOf(s.notificationHelper.getNotificationManager()).getAllNotifications());
    }
}
