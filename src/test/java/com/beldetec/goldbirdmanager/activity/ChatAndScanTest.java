/*
 * Exercises the chat screen and the member-scan screen under Robolectric, using the helpers
 * inherited from AppTest. openChat builds ChatWithFriendsActivity from a ChatIntent under the
 * "obj" extra, and title reads the header text, so the chat tests differ only in sign-in state or
 * cached member data. The scan tests answer the camera-capture request by hand, and qrCode renders
 * a real QR bitmap for the screen to decode.
 */
package com.beldetec.goldbirdmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.TextView;

import com.beldetec.goldbirdmanager.AppTest;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.intent.ChatIntent;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.rong.imkit.fragment.ConversationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatAndScanTest extends AppTest {

    /**
     * setup() runs onCreate, onStart and onResume before returning, so the screen has already read
     * the serialized ChatIntent from the "obj" extra and started its profile lookup.
     */
    private static ChatWithFriendsActivity openChat(int userId, String userName) {
        ChatIntent chatIntent = new ChatIntent();
        chatIntent.setUserId(userId);
        chatIntent.setUserName(userName);
        return Robolectric.buildActivity(ChatWithFriendsActivity.class, new Intent().putExtra("obj", chatIntent)).setup().get();
    }

    /**
     * The view's CharSequence is turned into a String so assertEquals compares text and not object
     * types.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.textView_title)).getText().toString();
    }

    @Test
    public void withoutProfileTitleIsTheNameAndButtonsDoNothing() {
        ChatWithFriendsActivity chat = openChat(101, "陈明"); // signed out: the profile request is refused
        // The refusal dialog is awaited first, so the title and the button clicks are checked only
        // after the profile request has failed.
        waitForDialog();
        assertEquals("陈明", title(chat));
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.rong_content) instanceof ConversationFragment);
        // Both header buttons are clicked with no profile loaded, and getNextStartedActivity then
        // returns null, so neither the dialer nor the record screen was started.
        click(chat.findViewById(R.id.textView_mobile));
        click(chat.findViewById(R.id.textView_record));
        assertEquals(null, shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void chatShowsProfileTitleAndOpensDialerAndRecord() {
        signIn("doctor", "13800000001");
        ChatWithFriendsActivity chat = openChat(101, "陈明");
        // After sign-in the title grows from the bare name to the name plus a code once the
        // profile answers, so waitUntil polls for that exact text.
        waitUntil(() -> title(chat).equals("陈明 JQ0101"));
        click(chat.findViewById(R.id.textView_mobile));
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The pattern requires "tel:" followed by a 1 and ten more digits, which is an
        // eleven-digit number.
        assertTrue(dial.getData().toString().matches("tel:1\\d{10}"));
        click(chat.findViewById(R.id.textView_record));
        Intent record = shadowOf(chat).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        // The record screen receives the full UserInfoBean under the same "obj" key, not the
        // ChatIntent the chat screen was given.
        assertEquals(101, ((UserInfoBean) record.getSerializableExtra("obj")).getUserId());
    }

    @Test
    public void cachedMemberNeedsNoRequest() {
        // Saves a member row for userId 105 in the local database, replacing any existing row with
        // that id, so the screen can fill its title without a request.
        new Gson().fromJson("{\"userId\":105,\"name\":\"刘洋\"}", UserInfoBean.class).saveOrUpdate("userId=?", "105");
        // A null name in the intent shows that the title comes from the cached row.
        ChatWithFriendsActivity chat = openChat(105, null);
        assertEquals("刘洋", title(chat)); // no token: a request would have been refused
        click(chat.findViewById(R.id.textView_record));
        assertEquals(RecordActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    private static Bitmap qrCode(String text) throws Exception {
        // The encoder returns a 120 by 120 matrix at the requested size, and each set bit becomes
        // a black pixel on a white ground.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 120, 120);
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void scanOpensChatWithTheMemberInTheCode() throws Exception {
        ScanMemberActivity scan = Robolectric.buildActivity(ScanMemberActivity.class).setup().get();
        // Opening the scan screen immediately starts a camera capture for result, and the test
        // takes that pending request so it can answer it.
        Intent capture = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // a picture without a code: a toast, and the screen stays
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // The capture result carries its picture as a Bitmap under the "data" extra, and that is
        // what the screen tries to decode.
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", blank));
        assertEquals("未识别到会员二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());

        // After a failed read, the scan button issues a fresh capture request, which has to be
        // fetched again before a result can be delivered.
        click(scan.findViewById(R.id.button_scan));
        capture = shadowOf(scan).getNextStartedActivityForResult().intent;
        // The code encodes the text "103", and the started chat intent must carry user id 103.
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", qrCode("103")));
        Intent chat = shadowOf(scan).getNextStartedActivity();
        assertEquals(ChatWithFriendsActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(103, ((ChatIntent) chat.getSerializableExtra("obj")).getUserId());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void cancelledCaptureClosesScan() {
        ScanMemberActivity scan = Robolectric.buildActivity(ScanMemberActivity.class).setup().get();
        // A cancelled capture with no result data is enough to finish the scan screen.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(scan.isFinishing());
    }
}
