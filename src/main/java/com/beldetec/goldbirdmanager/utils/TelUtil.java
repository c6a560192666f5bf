/*
 * Opens the dialer with the given number filled in; ACTION_DIAL needs no call permission, and the
 * user still has to press call.
 */
package com.beldetec.goldbirdmanager.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 电话
 */
public class TelUtil {
    /**
     * 打开拨号界面并填入号码
     */
    public static void goTel(Context context, String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        context.startActivity(intent);
    }
}
