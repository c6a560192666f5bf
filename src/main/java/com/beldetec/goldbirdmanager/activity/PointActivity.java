/*
 * Bare screen with the activity_point layout; it binds no views, loads no data, and reports false
 * from isBackRefresh.
 */
package com.beldetec.goldbirdmanager.activity;

import android.os.Bundle;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;

public class PointActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_point;
    }

    @Override
    public void initView() {



    }

    @Override
    public void initData() {



    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
