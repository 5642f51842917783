package com.vallelia.loader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.util.List;

/**
 * The README's start command: starts the backend stand-in and the app in Robolectric from the
 * manifest's launcher activity, with the camera granted, and prints the activity it reaches and
 * that screen's visible texts. With -Dstart.user and -Dstart.password it then logs in as that user
 * and prints the screen the login leads to. Not a test (its name keeps it out of the test run).
 * Run from the project root after a build:
 * mvn -B -q test-compile && mvn -B -q exec:exec -Dexec.classpathScope=test -Dexec.args="-c 'java
 * -Drobolectric.usePreinstrumentedJars=false -cp %classpath com.vallelia.loader.Start'"
 */
public class Start extends AppTestBase {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + backend.baseUrl());
        Activity launcher = startFromLauncher();
        System.out.println("Launched: " + launcher.getClass().getName());
        Activity screen = next();
        String user = System.getProperty("start.user");
        if (user != null) {
            submitLogin(screen, user, System.getProperty("start.password", ""), true);
            next();
        }
    }

    /** Follows to the next activity the app starts, waits for its texts to settle and prints them. */
    private Activity next() throws Exception {
        destroyFinished();
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        Activity screen = show(Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class), intent[0]);
        List<?>[] last = new List<?>[1];
        waitFor(() -> {
            idleFor(500);
            List<String> now = texts(screen.getWindow().getDecorView());
            boolean settled = now.equals(last[0]);
            last[0] = now;
            return settled;
        });
        System.out.println("Screen: " + screen.getClass().getName());
        for (Object text : last[0]) {
            System.out.println("  " + text);
        }
        return screen;
    }
}
