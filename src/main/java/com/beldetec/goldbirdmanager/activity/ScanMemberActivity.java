/*
 * Scans a member's QR code from a camera photo. initData opens the camera app, onActivityResult
 * reads the returned thumbnail, and decodeUserId reads a QR code from its pixels with ZXing and
 * parses the text as an integer. A found id opens ChatWithFriendsActivity with a ChatIntent.
 */
package com.beldetec.goldbirdmanager.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.intent.ChatIntent;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫描会员二维码：由相机拍照，二维码内容为会员的用户 id，识别后进入与该会员的聊天
 */
public class ScanMemberActivity extends BaseActivity {
    private static final int REQUEST_CAPTURE = 1;

    @Override
    public int getContentId() {
        return R.layout.activity_scan_member;
    }

    @Override
    public void initView() {
        setTitle("扫描会员");
    }

    @Override
    public void initData() {
        // Because isBackRefresh is false, coming back from the camera does not open it again.
        takePicture();
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick(R.id.button_scan)
    public void onViewClicked(View view) {
        takePicture();
    }

    private void takePicture() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // Cancelling the camera closes this screen instead of leaving an empty one.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        // Without an output URI the camera returns only a small thumbnail Bitmap in the data
        // extra.
        Bitmap bitmap = data.getParcelableExtra("data");
        Integer userId = bitmap == null ? null : decodeUserId(bitmap);
        if (userId == null) {
            Toast.makeText(context, "未识别到会员二维码", Toast.LENGTH_SHORT).show();
            // The screen stays open so the scan button can retry.
            return;
        }
        ChatIntent chatIntent = new ChatIntent();
        chatIntent.setUserId(userId);
        goActivity(ChatWithFriendsActivity.class, chatIntent);
        finish();
    }

    /**
     * @return 二维码中的用户 id，识别不出时为 null
     */
    private Integer decodeUserId(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String text = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
            // Both a missing code and non-numeric text end in the catch; for example " 42 " gives
            // 42, while "abc" returns null.
            return Integer.valueOf(text.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
