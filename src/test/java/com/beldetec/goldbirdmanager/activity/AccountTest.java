/*
 * Robolectric tests for the account screens reached from the Me tab: opening each row's screen,
 * the about and points pages, editing the profile, changing the password and resetting a forgotten
 * one by code. Each test runs against the ApiServer that AppTest resets beforehand, signs in
 * through AppTest.signIn where needed, and waits for server answers with waitUntil. The password
 * tests end by signing in again through LoginActivity with the new password, which shows the
 * server stored it.
 */
package com.beldetec.goldbirdmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.beldetec.goldbirdmanager.AppTest;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * Returns the current text of the TextView with this id; a view of any other type throws
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets an EditText's text directly, without focus or key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void meTabOpensAccountScreens() {
        // Signs in first, so the Me tab and the screens it opens have an account.
        signIn("doctor", "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.radioButton_me));
        // Looks up the Me fragment by the tag it is expected under: the radio button's id as a
        // string.
        Fragment me = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.radioButton_me));
        // rows and screens are parallel arrays, and the row at index i has to open the screen at
        // index i.
        int[] rows = {R.id.linearLayout_user_info, R.id.linearLayout_change_password, R.id.linearLayout_point, R.id.linearLayout_about};
        Class<?>[] screens = {UserInfoActivity.class, ChangePasswordActivity.class, PointActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(me.getView().findViewById(rows[i]));
            // nextStarted waits for the intent and consumes it, so each pass checks only the
            // activity that its own row started.
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void aboutShowsVersionAndPointsOpens() {
        // Expects the test build's versionName to be 1.0.0, and the points screen to show only the
        // text 积分.
        assertEquals("1.0.0", text(Robolectric.buildActivity(AboutActivity.class).setup().get(), R.id.textView_version));
        assertEquals("积分", texts(Robolectric.buildActivity(PointActivity.class).setup().get().findViewById(android.R.id.content)));
    }

    @Test
    public void profileShowsUserAndSavesEachRow() throws Exception {
        signIn("doctor", "13800000001");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The name fills in only after the server answers, so the test waits for it before reading
        // the other fields.
        waitUntil(() -> text(activity, R.id.textView_name).equals("张医生"));
        assertFalse(text(activity, R.id.textView_department).isEmpty());

        String department = text(activity, R.id.textView_department);
        click(activity.findViewById(R.id.textView_department));
        AlertDialog dialog = waitForDialog();
        // Finds the dialog's edit field by its current text, which is the department shown on
        // screen, and replaces that text.
        findText(dialog.getWindow().getDecorView(), department).setText("内分泌科");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> text(activity, R.id.textView_department).equals("内分泌科"));

        click(activity.findViewById(R.id.linearLayout_sex));
        AlertDialog sex = waitForDialog();
        // Taps position 1, the second item of the list, and then expects 女 on the screen.
        sex.getListView().performItemClick(null, 1, 1);
        waitUntil(() -> text(activity, R.id.textView_sex).equals("女"));

        // reopened: the server kept both
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A fresh activity loads again from the server, so seeing both values proves they were
        // saved and not just shown.
        waitUntil(() -> text(again, R.id.textView_department).equals("内分泌科") && text(again, R.id.textView_sex).equals("女"));

        click(again.findViewById(R.id.linearLayout_head));
        // The avatar row starts a content picker for a result, which the test answers itself.
        Intent pick = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Writes a three-byte file under the app's files directory; its file: URI is returned as
        // the picker's result.
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(again).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Passes once Picasso is asked for an avatar address containing image_, the prefix
        // copyToCache gives its cache copy; AppTest's downloader records the address and fails the
        // load.
        waitUntil(() -> images.stream().anyMatch(url -> url.contains("/images/avatar/image_")));
    }

    @Test
    public void changePasswordTogglesEyesAndChecksOldPassword() {
        signIn("doctor", "13800000001");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Tapping the new-password eye makes only that field visible, and the old-password field
        // stays a password field.
        click(activity.findViewById(R.id.imageView_hide_new));
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT,
                ((EditText) activity.findViewById(R.id.editText_newPassword)).getInputType());
        // Masks out the multi-line flag before comparing, so only the class and the variation are
        // checked.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT,
                ((EditText) activity.findViewById(R.id.editText_oldPassword)).getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // a confirmation that differs sends nothing
        type(activity, R.id.editText_oldPassword, "123456");
        type(activity, R.id.editText_newPassword, "654321");
        // The confirmation is missing its last digit, and the mismatch toast shows right after the
        // tap.
        type(activity, R.id.editText_newPassword_again, "65432");
        click(activity.findViewById(R.id.button_change));
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        // Wrong old password with matching new ones: a dialog shows the refusal, and the screen
        // stays open.
        type(activity, R.id.editText_oldPassword, "wrong");
        type(activity, R.id.editText_newPassword_again, "654321");
        click(activity.findViewById(R.id.button_change));
        assertEquals("原密码错误", dialogMessage(waitForDialog()));
        assertFalse(activity.isFinishing());

        // With the correct old password the screen finishes and toasts success.
        type(activity, R.id.editText_oldPassword, "123456");
        click(activity.findViewById(R.id.button_change));
        waitUntil(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Shows that the new password 654321 now works for this account.
        signInAgain("13800000001", "654321");
    }

    /** The login screen accepts the account with this password. */
    private static void signInAgain(String account, String password) {
        // Clears the login flag, which a successful sign-in sets back to true; the wait at the end
        // depends on that change.
        SharedPreferencesUtil.setIsLogin(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.editText_mobileOrAccount, account);
        type(login, R.id.editText_password, password);
        click(login.findViewById(R.id.button_login));
        // Returns once the app has stored isLogin as true.
        waitUntil(SharedPreferencesUtil::getIsLogin);
    }

    @Test
    public void forgottenPasswordResetsWithTheCode() {
        ForgetActivity activity = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        // With no number entered, the code button only shows a toast.
        click(activity.findViewById(R.id.button_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.editText_mobile, "13800000003");
        click(activity.findViewById(R.id.button_code));
        // The server keeps the code it issued, which getVerificationCode reads back.
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.editText_password, "abcdef");
        click(activity.findViewById(R.id.button_submit));
        // With no code entered, submission stops at a toast.
        assertEquals("请填写手机号、验证码和新密码", ShadowToast.getTextOfLatestToast());

        // Chooses a code that differs from the issued one: 111111 if the server issued 000000, and
        // 000000 otherwise.
        type(activity, R.id.editText_code, "000000".equals(server.getVerificationCode("13800000003")) ? "111111" : "000000");
        click(activity.findViewById(R.id.button_submit));
        // A wrong code shows a dialog and keeps the screen open; the dialog is dismissed before
        // the retry.
        waitForDialog();
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        // The issued code resets the password and finishes the screen.
        type(activity, R.id.editText_code, server.getVerificationCode("13800000003"));
        click(activity.findViewById(R.id.button_submit));
        waitUntil(activity::isFinishing);
        // signInAgain sets no user type, so the saved one for this account is set here.
        SharedPreferencesUtil.setLastUserType("attache");
        signInAgain("13800000003", "abcdef");
    }
}
