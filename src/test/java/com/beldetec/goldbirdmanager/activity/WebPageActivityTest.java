/*
 * Opens the user agreement screen and the privacy policy screen, each with a full Robolectric
 * lifecycle. For both it checks the title text and the last address the shadowed WebView was asked
 * to load. Nothing is clicked, so each page must be requested during setup.
 */
package com.beldetec.goldbirdmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.beldetec.goldbirdmanager.AppTest;
import com.beldetec.goldbirdmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest extends AppTest {

    @Test
    public void agreementAndPolicyLoadTheirPages() {
        // getLastLoadedUrl reports the address passed to loadUrl; Robolectric's WebView fetches
        // nothing, so these checks need no network.
        DealActivity deal = Robolectric.buildActivity(DealActivity.class).setup().get();
        assertEquals("用户协议", ((TextView) deal.findViewById(R.id.textView_title)).getText().toString());
        assertEquals("http://www.healthapp.example/管理端-健康协议.html",
                shadowOf((WebView) deal.findViewById(R.id.webView)).getLastLoadedUrl());

        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.textView_title)).getText().toString());
        assertEquals("http://www.clinic.example/隐私条款.html",
                shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
