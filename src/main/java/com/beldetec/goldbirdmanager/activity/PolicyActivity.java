/*
 * Displays the privacy policy inside a WebView: initView sets the screen title, and initData loads
 * a fixed HTML page from the clinic server into the view bound by ButterKnife.
 */
package com.beldetec.goldbirdmanager.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;

/**
 * desc   : 隐私政策
 */
public class PolicyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_policy;
    }

    @Override
    public void initView() {
        setTitle("隐私政策");

    }

    @Override
    public void initData() {
        webView.loadUrl("http://www.clinic.example/隐私条款.html");

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
