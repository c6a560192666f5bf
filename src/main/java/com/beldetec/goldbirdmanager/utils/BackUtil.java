/*
 * Sends the user to the home screen instead of closing the activity, which leaves the app's task
 * in the background.
 */
package com.beldetec.goldbirdmanager.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 返回键处理
 */
public class BackUtil {
    /**
     * 回到桌面，应用留在后台
     */
    public static void pressHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
