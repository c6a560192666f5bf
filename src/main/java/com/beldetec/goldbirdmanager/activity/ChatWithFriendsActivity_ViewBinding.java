/*
 * Wires the chat screen's record and mobile views to onViewClicked, and removes those listeners on
 * unbind. The views are found in the window's decor view unless another root is given. Both share
 * one handler, which tells them apart by view id.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class ChatWithFriendsActivity_ViewBinding implements Unbinder {
  private ChatWithFriendsActivity target;

  /**
   * Kept so unbind can detach the listener, since the target holds no field for these views.
   */
  private View recordView;

  private View mobileView;

  public ChatWithFriendsActivity_ViewBinding(ChatWithFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatWithFriendsActivity_ViewBinding(final ChatWithFriendsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textView_record, "method 'onViewClicked'");
    recordView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_mobile, "method 'onViewClicked'");
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    recordView.setOnClickListener(null);
    recordView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
  }
}
