/*
 * Shows the user agreement: initView sets the title, and initData then loads a fixed web page into
 * the WebView.
 */
package com.beldetec.goldbirdmanager.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;

public class DealActivity extends BaseActivity {

    /*网页*/
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_deal;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("用户协议");
    }

    @Override
    public void initData() {
        // The page comes from a fixed web address, so the screen shows whatever that server
        // returns at load time.
        webView.loadUrl("http://www.healthapp.example/管理端-健康协议.html");
    }
}
