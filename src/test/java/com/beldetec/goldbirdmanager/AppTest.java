package com.beldetec.goldbirdmanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import apiserver.ApiServer;

import com.beldetec.goldbirdmanager.activity.LauncherActivity;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import io.rong.imkit.ConversationStore;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the screen tests: one API server stand-in for the run (reset before each test), image
 * loads recorded instead of fetched, and helpers to wait for answers and to find what shows.
 */
public abstract class AppTest {
    protected static ApiServer server;

    /** Every image address the app asked Picasso for. */
    protected static final List<String> images = new CopyOnWriteArrayList<>();

    @Before
    public void setUpServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("api.base.url", server.getBaseUrl());
        }
        server.reset();
        ConversationStore.clear();
        images.clear();
        // a new Picasso for each test, so that no request of an earlier test is still pending
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .downloader(new Downloader() {
                    @Override
                    public Response load(Uri uri, int networkPolicy) throws IOException {
                        images.add(uri.toString());
                        throw new IOException("no network in tests");
                    }

                    @Override
                    public void shutdown() {
                    }
                }).build());
        SharedPreferencesUtil.setAgreeDealAndPolicy(true);
    }

    /** Runs the main looper until the condition holds (answers come from the server's thread). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in the way the app does at start: LauncherActivity with the saved account. */
    public static void signIn(String userType, String account) {
        SharedPreferencesUtil.setIsLogin(true);
        SharedPreferencesUtil.setLastUserType(userType);
        SharedPreferencesUtil.setUserName(account);
        SharedPreferencesUtil.setUserPass("123456");
        SharedPreferencesUtil.setAccessToken("");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitUntil(() -> !SharedPreferencesUtil.getAccessToken().isEmpty());
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // the launcher's MainActivity is not part of the test
        }
    }

    /** Taps a view the way a user does; ButterKnife ignores a second tap until the main looper runs. */
    public static void click(View view) {
        assertTrue("not shown: " + view, view.isShown() || view.getParent() == null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out at a phone's size, as a frame would. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** Waits for the next activity the given one starts. */
    public static Intent nextStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static AlertDialog waitForDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String dialogMessage(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The texts of the visible TextViews under root, joined with "|". */
    public static String texts(View root) {
        if (root instanceof TextView) {
            return root.getVisibility() == View.VISIBLE ? ((TextView) root).getText().toString() : "";
        }
        StringBuilder builder = new StringBuilder();
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String text = texts(((ViewGroup) root).getChildAt(i));
                if (!text.isEmpty()) {
                    builder.append(builder.length() == 0 ? "" : "|").append(text);
                }
            }
        }
        return builder.toString();
    }

    /** What row i of the list shows, as the adapter draws it. */
    public static String row(ListView list, int i) {
        return texts(list.getAdapter().getView(i, null, list));
    }

    /** The first visible view under root whose text is the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
