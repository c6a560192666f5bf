/*
 * Tests the login screen. It covers choosing an account type from badge-marked tiles, submitting
 * credentials, and what is stored on success or failure. It also covers the password visibility
 * toggle, the links to the terms, policy and password-reset screens, and the first-run agreement
 * dialog. open builds a fresh LoginActivity through setup(), type fills the two fields, and badge
 * reports whether a type tile is marked. Preferences persist between activities within one test,
 * and the "again" checks and the agreement checks rely on that.
 */
package com.beldetec.goldbirdmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.beldetec.goldbirdmanager.AppTest;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets both fields, and an empty string leaves a field blank, which the empty-field test uses.
     */
    private static void type(LoginActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.editText_mobileOrAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.editText_password)).setText(password);
    }

    /**
     * A type counts as chosen when its tile's badge is shown, and after a choice only the chosen
     * tile keeps its badge.
     */
    private static boolean badge(LoginActivity activity, int id) {
        return ((BGABadgeImageView) activity.findViewById(id)).isShowBadge();
    }

    @Test
    public void signInAsChosenTypeSavesTokensAndOpensMain() {
        LoginActivity activity = open();
        // With nothing stored, doctor is the preselected type.
        assertTrue(badge(activity, R.id.imageView_type_doctor));

        click(activity.findViewById(R.id.relativeLayout_type_drugstore));
        assertTrue(badge(activity, R.id.imageView_type_drugstore));
        assertFalse(badge(activity, R.id.imageView_type_doctor));
        assertFalse(badge(activity, R.id.imageView_type_attache));

        type(activity, "13800000002", "123456");
        click(activity.findViewById(R.id.button_login));
        // On success, MainActivity is started and a success toast is shown.
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferencesUtil.getIsLogin());
        // The drugstore account signs in as user id 2, and its mobile number, a non-empty token
        // and the typed password are all stored.
        assertEquals(2, SharedPreferencesUtil.getUserId());
        assertEquals("13800000002", SharedPreferencesUtil.getMobile());
        assertFalse(SharedPreferencesUtil.getAccessToken().isEmpty());
        assertEquals("123456", SharedPreferencesUtil.getUserPass());

        // the next start remembers the account and the last type
        LoginActivity again = open();
        assertEquals("13800000002", ((EditText) again.findViewById(R.id.editText_mobileOrAccount)).getText().toString());
        assertTrue(badge(again, R.id.imageView_type_drugstore));
        assertFalse(badge(again, R.id.imageView_type_doctor));
    }

    @Test
    public void wrongPasswordOrTypeShowsServerMessage() {
        LoginActivity activity = open();
        type(activity, "13800000001", "bad");
        click(activity.findViewById(R.id.button_login));
        // A wrong password brings up the server's message in a dialog, which is dismissed so that
        // the next dialog can be told apart from it.
        AlertDialog first = waitForDialog();
        assertEquals("账号或密码错误", dialogMessage(first));
        first.dismiss();

        // the doctor's account does not sign in as attache
        click(activity.findViewById(R.id.relativeLayout_type_attache));
        type(activity, "13800000001", "123456");
        click(activity.findViewById(R.id.button_login));
        // The second dialog has the same text as the first, so the wait compares dialog identity
        // rather than text to know that the second answer has arrived.
        waitUntil(() -> ShadowDialog.getLatestDialog() != first);
        assertEquals("账号或密码错误", dialogMessage(waitForDialog()));
        // A rejected sign-in leaves the login flag false and starts no screen.
        assertFalse(SharedPreferencesUtil.getIsLogin());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // a password that did not sign in is not kept
        assertEquals("", SharedPreferencesUtil.getUserPass());
    }

    @Test
    public void emptyFieldsAskForAccountAndSendNothing() {
        LoginActivity activity = open();
        // An empty password alone is enough to stop the request, and the toast asks for the
        // account or the password.
        type(activity, "13800000001", "");
        click(activity.findViewById(R.id.button_login));
        assertEquals("请输入手机号或密码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eyeTogglesPasswordAndLinksOpenTheirScreens() {
        LoginActivity activity = open();
        EditText password = activity.findViewById(R.id.editText_password);
        click(activity.findViewById(R.id.imageView_hide));
        // The eye icon switches the input type between the visible and hidden password variations,
        // both on TYPE_CLASS_TEXT, and a second tap switches it back.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(activity.findViewById(R.id.imageView_hide));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        // Each link starts its own screen, and the close icon finishes the login screen.
        click(activity.findViewById(R.id.textView_deal));
        assertEquals(DealActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.textView_policy));
        assertEquals(PolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.textView_forget));
        assertEquals(ForgetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.imageView_close));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementShowsUntilAgreed() {
        // Clearing the agreement flag makes the screen show the dialog fragment tagged
        // "dealAndPolicy" when it opens.
        SharedPreferencesUtil.setAgreeDealAndPolicy(false);
        LoginActivity activity = open();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dealAndPolicy");
        assertTrue(dialog.getDialog().isShowing());
        // The policy and terms links inside the dialog start the same screens as the links on the
        // login form.
        click(dialog.getView().findViewById(R.id.textView_policy));
        assertEquals(PolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(dialog.getView().findViewById(R.id.textView_deal));
        assertEquals(DealActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Agreeing stores the flag and removes the fragment, so a login screen opened afterwards
        // adds no dialog.
        click(dialog.getView().findViewById(R.id.button_agree));
        assertTrue(SharedPreferencesUtil.isAgreeDealAndPolicy());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("dealAndPolicy"));
        assertEquals(null, open().getSupportFragmentManager().findFragmentByTag("dealAndPolicy"));
    }

    @Test
    public void disagreeingClosesTheScreen() {
        SharedPreferencesUtil.setAgreeDealAndPolicy(false);
        LoginActivity activity = open();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dealAndPolicy");
        // Disagreeing finishes the login screen and leaves the flag false.
        click(dialog.getView().findViewById(R.id.button_disagree));
        assertTrue(activity.isFinishing());
        assertFalse(SharedPreferencesUtil.isAgreeDealAndPolicy());
    }
}
