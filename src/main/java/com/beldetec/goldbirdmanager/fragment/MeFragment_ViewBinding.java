/*
 * Wires the four menu rows of the profile tab to MeFragment.onViewClicked through debouncing
 * listeners. Each row view is kept in a field so that unbind can detach its listener. No views are
 * injected into the fragment, so unbind only clears listeners and references.
 */
package com.beldetec.goldbirdmanager.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View viewUserInfo;

  private View viewChangePassword;

  private View viewPoint;

  private View viewAbout;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // The local view is reused for each lookup; the copy stored in the matching field is the one
    // unbind uses later.
    View view;
    // Throws an exception if the row id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.linearLayout_user_info, "method 'onViewClicked'");
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_change_password, "method 'onViewClicked'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_point, "method 'onViewClicked'");
    viewPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Here the target field itself is checked and cleared, as there are no fragment fields to
    // reset; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewPoint.setOnClickListener(null);
    viewPoint = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
