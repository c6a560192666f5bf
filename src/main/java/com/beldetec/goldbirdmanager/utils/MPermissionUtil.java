/*
 * Runs Android's runtime-permission request and turns its outcome into a granted or denied
 * callback. requestPermissionsResult finds the missing permissions and either calls back at once
 * or asks the system, keeping the request code and listener in static fields. The hosting activity
 * has to forward its own onRequestPermissionsResult to this class's method of that name, which
 * matches the code, clears the listener and reports. One request can be pending at a time, because
 * a new one replaces the stored pair. showTipsDialog offers the app's settings page after a
 * refusal.
 */
package com.beldetec.goldbirdmanager.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请
 */
public class MPermissionUtil {
    /**
     * Stays -1 until a request is made, then is compared with the code that the system hands back.
     */
    private static int requestCode = -1;

    /**
     * Cleared before each callback, so a repeated or late result for the same code is ignored.
     */
    private static OnPermissionListener onPermissionListener = null;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * 申请尚未授予的权限，结果由 onRequestPermissionsResult 交给 listener
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                OnPermissionListener listener) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        // For example, asking for camera and storage when both are already granted calls
        // onPermissionGranted synchronously and stores nothing.
        if (deniedPermissions.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            MPermissionUtil.requestCode = requestCode;
            MPermissionUtil.onPermissionListener = listener;
            // Only the missing permissions are passed to the system.
            ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Drops a result that carries another request code, or that arrives after the listener has
        // already been used.
        if (requestCode != MPermissionUtil.requestCode || onPermissionListener == null) {
            return;
        }
        // Copied and cleared before the callback, so a new request started from inside the
        // callback keeps its own listener instead of having it cleared afterwards.
        OnPermissionListener listener = onPermissionListener;
        onPermissionListener = null;
        // A single refusal reports denied; an empty grantResults array falls through to granted.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionDenied();
                return;
            }
        }
        listener.onPermissionGranted();
    }

    /**
     * 权限被拒绝后的提示，可去设置页授权
     *
     * @param onCancel 取消时的回调，可为空
     */
    public static void showTipsDialog(final Context context, DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，请在设置中打开所需权限。")
                .setNegativeButton("取消", onCancel)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI opens the settings screen on this app's own details
                        // page.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
