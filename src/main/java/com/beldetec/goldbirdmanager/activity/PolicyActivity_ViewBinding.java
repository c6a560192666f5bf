/*
 * ButterKnife binding for PolicyActivity: it finds the WebView by id in the given source view, or
 * in the window decor view when none is passed, stores it in the activity's field, and nulls it
 * again on unbind.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class PolicyActivity_ViewBinding implements Unbinder {
    private PolicyActivity target;

    public PolicyActivity_ViewBinding(PolicyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists or it is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        PolicyActivity target = this.target;
        // Unbinding twice is rejected; the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
