/*
 * Runs the app from LauncherActivity under Robolectric and follows the chain of started
 * activities, printing each screen until one starts nothing within three seconds. Optional system
 * properties first save a signed-in account, so the launcher takes its saved-login path. It relies
 * on AppTest's setup for the API server, the preferences and the recording Picasso.
 */
package com.beldetec.goldbirdmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.beldetec.goldbirdmanager.activity.LauncherActivity;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric against the API server stand-in and prints each screen it
 * reaches (README: "Start"). With -Dstart.account=... and -Dstart.type=... the account is saved as
 * signed in first, so the launcher signs in again with it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        String account = System.getProperty("start.account", "");
        // Runs only when start.account is given; the password defaults to 123456 and the type to
        // doctor.
        if (!account.isEmpty()) {
            SharedPreferencesUtil.setIsLogin(true);
            SharedPreferencesUtil.setUserName(account);
            SharedPreferencesUtil.setUserPass(System.getProperty("start.password", "123456"));
            SharedPreferencesUtil.setLastUserType(System.getProperty("start.type", "doctor"));
        }
        System.out.println("API server stand-in: " + server.getBaseUrl());
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        while (true) {
            System.out.println("screen: " + activity.getClass().getSimpleName()
                    + (activity.isFinishing() ? " (finished)" : "") + " " + activity.getTitle());
            long end = System.currentTimeMillis() + 3000;
            // Idles the main looper in 10 ms steps for up to 3 seconds, waiting for the current
            // screen to start another activity.
            while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component, such as a dialer or picker request, goes to the
            // system; it is printed and skipped.
            while (next != null && next.getComponent() == null) {
                System.out.println("asks the host: " + next.getAction());
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                System.out.println("reached: " + activity.getClass().getSimpleName());
                return;
            }
            // Builds the next screen with the intent that was started, so that its extras reach
            // it.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}
