/*
 * Tests the health-record screen for one member. It covers loading the saved record into its
 * sections, collapsing sections, opening the linked sugar and chat-history screens, validating and
 * saving, and the photo viewer. Each test opens RecordActivity with MEMBER as "obj", and
 * open(true) waits for editText_name because that view is absent until the record has loaded. pick
 * answers the screen's pending gallery request with a small file. A save made after the token has
 * been replaced shows the error dialog and leaves the screen open.
 */
package com.beldetec.goldbirdmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldetec.goldbirdmanager.AppTest;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.activity.sugar.SugarActivity;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.intent.PhotoDetailIntent;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordTest extends AppTest {

    /**
     * Member bean with user id 101, shared by all the tests and serialized into each intent.
     */
    private static final UserInfoBean MEMBER = new Gson().fromJson("{\"userId\":101,\"name\":\"陈明\"}", UserInfoBean.class);

    private static RecordActivity open(boolean waitForRecord) {
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, new Intent().putExtra("obj", MEMBER)).setup().get();
        if (waitForRecord) {
            // findViewById returns null until the form is inflated after the record arrives.
            waitUntil(() -> activity.findViewById(R.id.editText_name) != null);
        }
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Holds the photo thumbnails, so its child count is the number of photos shown.
     */
    private static ViewGroup photos(Activity activity) {
        return activity.findViewById(R.id.linearLayout_photos);
    }

    /** Hands the screen's pending gallery request a picked picture, as the gallery app does. */
    private static void pick(Activity activity, String name) throws Exception {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        // The three-byte file is written to the app's files directory, and its file: URI is handed
        // back as the result data.
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    @Test
    public void loadFillsFiveSectionsAndSectionsToggle() {
        signIn("doctor", "13800000001");
        RecordActivity activity = open(true);
        assertEquals("健康档案", text(activity, R.id.textView_title));
        assertEquals("陈明", text(activity, R.id.editText_name));
        assertTrue(((RadioButton) activity.findViewById(R.id.radioButton_male)).isChecked()
                || ((RadioButton) activity.findViewById(R.id.radioButton_female)).isChecked());
        // The blood-type spinner has no id and is found by its "blood" tag through the decor view.
        assertEquals("A型", ((Spinner) activity.getWindow().getDecorView().findViewWithTag("blood")).getSelectedItem());
        assertFalse(text(activity, R.id.editText_drugInfo).isEmpty());
        assertFalse(text(activity, R.id.editText_hospital).isEmpty());
        // The loaded record has two photos.
        assertEquals(2, photos(activity).getChildCount());

        View content = activity.findViewById(R.id.content_3);
        ImageView arrow = activity.findViewById(R.id.imageView_3);
        // Tapping a section header hides its content and shows the "more" arrow, and a second tap
        // shows the content again with the down arrow.
        click(activity.findViewById(R.id.linearLayout_3));
        assertEquals(View.GONE, content.getVisibility());
        // getCreatedFromResId tells which drawable resource the arrow is currently showing.
        assertEquals(R.drawable.ic_arrow_more, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        click(activity.findViewById(R.id.linearLayout_3));
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(R.drawable.ic_arrow_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        // Section 6 opens the sugar screen with the member bean, and section 7 opens the
        // chat-history doctor list.
        click(activity.findViewById(R.id.linearLayout_6));
        Intent sugar = shadowOf(activity).getNextStartedActivity();
        assertEquals(SugarActivity.class.getName(), sugar.getComponent().getClassName());
        assertEquals(101, ((UserInfoBean) sugar.getSerializableExtra("obj")).getUserId());
        click(activity.findViewById(R.id.linearLayout_7));
        assertEquals(ChartHistoryDoctorListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingReactsBeforeTheRecordLoads() {
        RecordActivity activity = open(false); // signed out: the record is refused
        // The refusal dialog is awaited first, so the clicks below happen after the load has
        // failed.
        waitForDialog();
        click(activity.findViewById(R.id.linearLayout_1));
        click(activity.findViewById(R.id.linearLayout_6));
        click(activity.findViewById(R.id.textView_action));
        // Section 1 is still visible, so its header tap did not toggle it, and neither section 6
        // nor the save action started a screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_1).getVisibility());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void incompleteBasicInfoIsNotSent() {
        signIn("doctor", "13800000001");
        RecordActivity activity = open(true);
        ((EditText) activity.findViewById(R.id.editText_mobile)).setText("");
        // With the mobile number cleared, the basic information is incomplete, so save only shows
        // a toast and the screen stays open.
        click(activity.findViewById(R.id.textView_action));
        assertEquals("请填写完整基本信息", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void saveSendsEverySectionAndReopenShowsIt() throws Exception {
        signIn("doctor", "13800000001");
        RecordActivity activity = open(true);
        ((EditText) activity.findViewById(R.id.editText_name)).setText("陈明明");
        click(activity.findViewById(R.id.radioButton_female));
        // Tapping the head image starts a gallery request, which pick then answers.
        click(activity.findViewById(R.id.imageView_head));
        pick(activity, "head.jpg");
        ((Spinner) activity.getWindow().getDecorView().findViewWithTag("blood")).setSelection(4);
        ((EditText) activity.getWindow().getDecorView().findViewWithTag("weight")).setText("70.5");
        ((EditText) activity.findViewById(R.id.editText_drugInfo)).setText("胰岛素");
        ((EditText) activity.findViewById(R.id.editText_result)).setText("正常");
        // Add starts another gallery request, and the new photo raises the count from two to
        // three.
        click(activity.findViewById(R.id.button_add));
        pick(activity, "case.jpg");
        assertEquals(3, photos(activity).getChildCount());

        click(activity.findViewById(R.id.textView_action));
        // The save answers asynchronously, so the test waits for the screen to finish before
        // checking the success toast.
        waitUntil(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Reopening loads the record again, so every field checked below must have been stored by
        // the save. The spinner position 4 set earlier must come back as the expected blood type.
        RecordActivity again = open(true);
        assertEquals("陈明明", text(again, R.id.editText_name));
        assertTrue(((RadioButton) again.findViewById(R.id.radioButton_female)).isChecked());
        assertEquals("O型", ((Spinner) again.getWindow().getDecorView().findViewWithTag("blood")).getSelectedItem());
        assertEquals("70.5", ((EditText) again.getWindow().getDecorView().findViewWithTag("weight")).getText().toString());
        assertEquals("胰岛素", text(again, R.id.editText_drugInfo));
        assertEquals("正常", text(again, R.id.editText_result));
        assertEquals(3, photos(again).getChildCount());
        // The saved head picture is now loaded from a URL containing /images/head/, and the list
        // of requested URLs is printed if the check fails.
        assertTrue(images.toString(), images.stream().anyMatch(url -> url.matches(".*/images/head/.*")));
    }

    @Test
    public void failedStepStopsTheChain() {
        signIn("doctor", "13800000001");
        RecordActivity activity = open(true);
        // Replacing the token after the load makes the save request get refused with the
        // login-expired message.
        com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil.setAccessToken("expired");
        click(activity.findViewById(R.id.textView_action));
        assertEquals("登录已过期，请重新登录", dialogMessage(waitForDialog()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void photoViewerOpensOnTheTappedPhotoAndFollowsPaging() throws Exception {
        signIn("doctor", "13800000001");
        RecordActivity activity = open(true);
        click(activity.findViewById(R.id.button_add));
        pick(activity, "new.jpg");
        // Child 1 is the second of the three photos, so the viewer receives all three and starts
        // on the second.
        click(photos(activity).getChildAt(1));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, ((PhotoDetailIntent) intent.getSerializableExtra("obj")).getFileDetailModels().size());

        PhotoDetailActivity viewer = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        // The index reads as the one-based position over the total.
        assertEquals("2/3", text(viewer, R.id.textView_index));
        layout(viewer);
        // Waits until the viewer has requested the expected case image URL.
        waitUntil(() -> images.contains("http://www.clinic.example/images/case/101_2.jpg"));
        ((androidx.viewpager.widget.ViewPager) viewer.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Paging to item 2 updates the index to the third of three.
        assertEquals("3/3", text(viewer, R.id.textView_index));
    }
}
