package com.vallelia.loader.login;

import static org.junit.Assert.assertTrue;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.view.activity.NavTripListActivity;

import org.junit.Test;

public class LoginTest extends AppTestBase {
    @Test
    public void loginReachesTripList() throws Exception {
        NavTripListActivity list = loginAs("hubuser", "hub@123");
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("TRH-1001"));
        System.out.println(texts(list.getWindow().getDecorView()));
    }
}
