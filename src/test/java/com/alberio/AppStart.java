/*
 * Finds the launcher activity through the package manager's launch intent for the app's own
 * package, loads that class by name and drives it through Robolectric's create, start and resume
 * setup. Sending ShadowLog to standard output first is what makes the app's Log calls appear in
 * the console while it starts.
 */
package com.alberio;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start, not a test: Robolectric creates MainApplication as Android does, then this
 * launches the manifest's launcher activity and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        System.out.println("Launching " + launch.getComponent().getClassName());
        Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup();
    }
}
