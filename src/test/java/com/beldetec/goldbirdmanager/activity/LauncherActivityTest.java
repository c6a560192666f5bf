/*
 * Covers the launcher's start-up routing. When signed out, it forwards to MainActivity, which in
 * turn forwards to the login screen. When a saved sign-in exists, it signs in again with the
 * stored credentials before opening MainActivity, and a failed attempt shows the server's message
 * instead. Stored state is written through SharedPreferencesUtil before the activity is built,
 * because the launcher reads it during setup().
 */
package com.beldetec.goldbirdmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.goldbirdmanager.AppTest;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest extends AppTest {

    @Test
    public void signedOutStartOpensMainWhichSendsToLogin() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Even without a sign-in, the launcher starts MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity sends the signed-out user on to LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void signedInStartSignsInAgainAndOpensMain() {
        // The login flag, user type, account and password are what the launcher sends again, and
        // the old token is set so the test can prove that a fresh one replaces it.
        SharedPreferencesUtil.setIsLogin(true);
        SharedPreferencesUtil.setLastUserType("doctor");
        SharedPreferencesUtil.setUserName("13800000001");
        SharedPreferencesUtil.setUserPass("123456");
        SharedPreferencesUtil.setAccessToken("old-token");

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // A successful repeat sign-in overwrites the access token, stores user id 1, and saves a
        // non-empty Rong token.
        assertNotEquals("old-token", SharedPreferencesUtil.getAccessToken());
        assertEquals(1, SharedPreferencesUtil.getUserId());
        assertFalse(SharedPreferencesUtil.getRongToken().isEmpty());
    }

    @Test
    public void failedSignInShowsServerMessageAndClosingFinishes() {
        SharedPreferencesUtil.setIsLogin(true);
        SharedPreferencesUtil.setLastUserType("doctor");
        SharedPreferencesUtil.setUserName("13800000001");
        // The stored password is rejected, so the launcher shows the server's error dialog instead
        // of moving on.
        SharedPreferencesUtil.setUserPass("wrong");

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AlertDialog dialog = waitForDialog();
        assertEquals("账号或密码错误", dialogMessage(dialog));
        // The launcher stays open for as long as the error dialog is showing.
        assertFalse(launcher.isFinishing());

        // Confirming the dialog finishes the launcher without starting any other screen.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(launcher.isFinishing());
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
    }
}
