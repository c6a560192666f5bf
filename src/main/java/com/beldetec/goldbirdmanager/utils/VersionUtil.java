/*
 * Reads the app's version name from the package manager, and returns an empty string if the app's
 * own package cannot be found.
 */
package com.beldetec.goldbirdmanager.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本信息
 */
public class VersionUtil {
    /**
     * @return 清单中的 versionName，取不到时为空字符串
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
