/*
 * Shows the app's version on an about screen: initData writes the text from VersionUtil.getVerName
 * into the bound version TextView, and initView sets the title. The view field must be bound
 * before initData runs, or the write fails on a null field.
 */
package com.beldetec.goldbirdmanager.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.utils.VersionUtil;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.textView_version)
    TextView textViewVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("关于我们");
    }

    @Override
    public void initData() {
        textViewVersion.setText(VersionUtil.getVerName(context));
    }

    @Override
    public int getContentId() {
        return R.layout.activity_about;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }



}
