/*
 * Finds the agreement screen's WebView in the activity window, or in a given root view, and stores
 * it in the activity's webView field. unbind clears the field and throws if called a second time.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class DealActivity_ViewBinding implements Unbinder {
  private DealActivity target;

  public DealActivity_ViewBinding(DealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealActivity_ViewBinding(DealActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    DealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
