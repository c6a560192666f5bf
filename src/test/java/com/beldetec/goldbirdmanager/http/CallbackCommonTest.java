/*
 * Checks how CallbackCommon reacts for the screen it was built with. An expired session shows a
 * dialog whose positive button signs out and opens login. A failed request on the launcher shows a
 * network dialog whose button finishes it. A finished screen gets no dialog for either a failure
 * or an error answer. The two direct tests call onFailure and onResponse by hand with a null Call
 * and listeners that return false.
 */
package com.beldetec.goldbirdmanager.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.goldbirdmanager.AppTest;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.activity.ChangePasswordActivity;
import com.beldetec.goldbirdmanager.activity.LauncherActivity;
import com.beldetec.goldbirdmanager.activity.LoginActivity;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;
import com.google.gson.Gson;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CallbackCommonTest extends AppTest {

    @Test
    public void expiredTokenSignsOutAndOpensLogin() {
        signIn("doctor", "13800000001");
        // Replacing the stored token after sign-in makes the next request carry a token the server
        // does not recognise.
        SharedPreferencesUtil.setAccessToken("expired");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The password change is the request that meets the expired token; its answer goes through
        // CallbackCommon, which raises the dialog.
        click(activity.findViewById(R.id.button_change));

        AlertDialog dialog = waitForDialog();
        assertEquals("登录已过期，请重新登录", dialogMessage(dialog));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(SharedPreferencesUtil.getIsLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void closedScreenGetsNoDialog() {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The screen is finished before any callback runs. In the launcher test, a listener
        // returning false still lets the callback show its dialog, so here the finished screen
        // alone keeps both paths silent.
        activity.finish();
        CallbackCommon<HttpResult<Object>> callback = new CallbackCommon<>(activity);
        callback.setOnHttpResultListener(new OnHttpResultListener<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
            }

            @Override
            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> baseBean, Throwable t) {
                return false;
            }
        });
        callback.onFailure(null, new IOException("no route"));
        // errCode 1 is an ordinary error answer with a message, tried alongside the network
        // failure.
        callback.onResponse(null, Response.success(new Gson().fromJson("{\"errCode\":1,\"message\":\"原密码错误\"}", HttpResult.class)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noAnswerAsksToCheckNetworkAndClosesLauncher() {
        // Only create() runs, so none of the later lifecycle steps take part.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
        CallbackCommon<HttpResult<Object>> callback = new CallbackCommon<>(launcher);
        callback.setOnHttpResultListener(new OnHttpResultListener<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
            }

            @Override
            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> baseBean, Throwable t) {
                return false;
            }
        });
        callback.onFailure(null, new IOException("no route"));

        AlertDialog dialog = waitForDialog();
        assertEquals("请检查网络状态", dialogMessage(dialog));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(launcher::isFinishing);
        assertTrue(launcher.isFinishing());
    }
}
