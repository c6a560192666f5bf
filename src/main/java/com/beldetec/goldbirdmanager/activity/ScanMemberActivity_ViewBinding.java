/*
 * Sends clicks on button_scan to ScanMemberActivity.onViewClicked and removes that listener in
 * unbind.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class ScanMemberActivity_ViewBinding implements Unbinder {
  private ScanMemberActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View viewButtonScan;

  public ScanMemberActivity_ViewBinding(ScanMemberActivity target) {
    // Looks the button up across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ScanMemberActivity_ViewBinding(final ScanMemberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_scan, "method 'onViewClicked'");
    viewButtonScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws because target is already null; no fields of the activity are
    // touched, since only a click is bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewButtonScan.setOnClickListener(null);
    viewButtonScan = null;
  }
}
