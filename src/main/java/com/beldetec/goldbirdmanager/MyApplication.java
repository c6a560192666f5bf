/*
 * Initializes the preferences helper and LitePal in Application.onCreate, which runs before any
 * activity is created, so both are set up before the first screen.
 */
package com.beldetec.goldbirdmanager;

import android.app.Application;

import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;

import org.litepal.LitePal;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtil.init(this);
        LitePal.initialize(this);
    }
}
