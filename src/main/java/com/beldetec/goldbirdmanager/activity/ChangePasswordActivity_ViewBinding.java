/*
 * Connects ChangePasswordActivity's fields to views in its layout and routes clicks on the three
 * eye icons and the change button into onViewClicked. The constructor looks up each id under the
 * given root and keeps the four clickable views so unbind can detach their listeners. unbind nulls
 * both the activity fields and those kept views, and may be called only once.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * These are kept only so unbind can remove the click listeners set below; the activity fields
   * are nulled separately.
   */
  private View imageViewHideOldView;
  private View imageViewHideNewView;
  private View imageViewHideNewAgainView;
  private View buttonChangeView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The window's decor view is the search root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editTextOldPassword = Utils.findRequiredViewAsType(source, R.id.editText_oldPassword, "field 'editTextOldPassword'", EditText.class);
    // Each icon is found once as a plain View to attach the listener, then cast to ImageView for
    // the field. A missing id or a wrong view type fails here with a message naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.imageView_hide_old, "field 'imageViewHideOld' and method 'onViewClicked'");
    target.imageViewHideOld = Utils.castView(view, R.id.imageView_hide_old, "field 'imageViewHideOld'", ImageView.class);
    imageViewHideOldView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a click that arrives while
    // an earlier one is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.editText_newPassword, "field 'editTextNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageView_hide_new, "field 'imageViewHideNew' and method 'onViewClicked'");
    target.imageViewHideNew = Utils.castView(view, R.id.imageView_hide_new, "field 'imageViewHideNew'", ImageView.class);
    imageViewHideNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editTextNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.editText_newPassword_again, "field 'editTextNewPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageView_hide_new_again, "field 'imageViewHideNewAgain' and method 'onViewClicked'");
    target.imageViewHideNewAgain = Utils.castView(view, R.id.imageView_hide_new_again, "field 'imageViewHideNewAgain'", ImageView.class);
    imageViewHideNewAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The button has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.button_change, "method 'onViewClicked'");
    buttonChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextOldPassword = null;
    target.imageViewHideOld = null;
    target.editTextNewPassword = null;
    target.imageViewHideNew = null;
    target.editTextNewPasswordAgain = null;
    target.imageViewHideNewAgain = null;

    // Removing the listeners stops the views from keeping a reference to the activity, which each
    // anonymous listener captures.
    imageViewHideOldView.setOnClickListener(null);
    imageViewHideOldView = null;
    imageViewHideNewView.setOnClickListener(null);
    imageViewHideNewView = null;
    imageViewHideNewAgainView.setOnClickListener(null);
    imageViewHideNewAgainView = null;
    buttonChangeView.setOnClickListener(null);
    buttonChangeView = null;
  }
}
