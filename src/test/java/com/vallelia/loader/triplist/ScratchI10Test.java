package com.vallelia.loader.triplist;

import android.app.Activity;

import com.vallelia.loader.AppTestBase;

import org.junit.Test;

public class ScratchI10Test extends AppTestBase {
    static { System.setProperty("backend.seed", "/work/main/stubs/backend/seed.json"); }
    @Test
    public void scratch() throws Exception {
        Activity b = loginAs("hubuser", "hub@123");
        idleFor(2000);
        System.out.println("TEXTS " + texts(b.getWindow().getDecorView()));
    }
}
