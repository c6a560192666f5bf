/*
 * Tests the main screen's bottom tabs, its IM connection, its permission request and its sign-in
 * gate. Each tab's fragment is found by a tag equal to its radio button id, so tab looks fragments
 * up by that tag. Switching tabs hides the other fragments, and coming back to a tab reuses the
 * existing one. The fragment behind the friends tab depends on the signed-in user type, and a
 * signed-out start sends the user to login until the screen is resumed after signing in.
 */
package com.beldetec.goldbirdmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.beldetec.goldbirdmanager.AppTest;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.fragment.FriendsForDrugstoreFragment;
import com.beldetec.goldbirdmanager.fragment.FriendsFragment;
import com.beldetec.goldbirdmanager.fragment.MeFragment;
import com.beldetec.goldbirdmanager.fragment.MessageFragment;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /**
     * The tag is the radio button id written as a decimal string, and the lookup returns null for
     * a tab whose fragment has not been added.
     */
    private static Fragment tab(MainActivity activity, int radioButtonId) {
        return activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(radioButtonId));
    }

    @Test
    public void tabsShowTheirFragmentsAndConnectIm() {
        signIn("doctor", "13800000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Fragment message = tab(activity, R.id.radioButton_message);
        assertTrue(message instanceof MessageFragment && message.isVisible());
        // During setup the screen asks for a set of permissions that includes CAMERA.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        // The first log entry under the RongIM tag must report onSuccess. The tag string includes
        // its trailing space.
        assertTrue(ShadowLog.getLogsForTag("MainActivity RongIM ").get(0).msg.contains("onSuccess"));

        click(activity.findViewById(R.id.radioButton_friends));
        assertTrue(tab(activity, R.id.radioButton_friends) instanceof FriendsFragment);
        assertTrue(tab(activity, R.id.radioButton_friends).isVisible());
        assertFalse(message.isVisible());

        click(activity.findViewById(R.id.radioButton_me));
        assertTrue(tab(activity, R.id.radioButton_me) instanceof MeFragment);
        assertFalse(tab(activity, R.id.radioButton_friends).isVisible());

        click(activity.findViewById(R.id.radioButton_message));
        // assertSame shows that returning to the message tab shows the same fragment instance and
        // does not create a new one.
        assertSame(message, tab(activity, R.id.radioButton_message));
        assertTrue(message.isVisible());

        // refusing the asked permissions shows the tips dialog
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // A result array of the same length, filled with PERMISSION_DENIED, simulates the user
        // refusing every permission that was asked for.
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(0, asked, denied);
        assertTrue(dialogMessage(waitForDialog()).contains("权限"));

        // Back starts an intent with the HOME category.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void drugstorePatientsTabListsConversations() {
        signIn("drugstore", "13800000002");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.radioButton_friends));
        // A drugstore user gets FriendsForDrugstoreFragment on the friends tab instead of
        // FriendsFragment.
        assertTrue(tab(activity, R.id.radioButton_friends) instanceof FriendsForDrugstoreFragment);
    }

    @Test
    public void comingBackAfterSignInShowsTheTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Signed out, the screen starts login and adds no message-tab fragment.
        assertEquals(LoginActivity.class.getName(), nextStarted(controller.get()).getComponent().getClassName());
        assertEquals(null, tab(controller.get(), R.id.radioButton_message));

        signIn("attache", "13800000003");
        // Signing in and then cycling the controller from pause through to resume makes the screen
        // build its tabs on return.
        controller.pause().stop().restart().start().resume();
        assertTrue(tab(controller.get(), R.id.radioButton_message).isVisible());
        assertTrue(SharedPreferencesUtil.getIsLogin());
    }
}
