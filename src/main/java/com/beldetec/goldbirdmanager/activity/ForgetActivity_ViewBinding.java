/*
 * Wires ForgetActivity's three EditText fields and its code and submit buttons to views in the
 * given root, sends both clicks to onViewClicked, and undoes all of it in unbind.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View viewButtonCode;

  private View viewButtonSubmit;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails at binding rather than later.
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editTextMobile'", EditText.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editText_code, "field 'editTextCode'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_code, "method 'onViewClicked'");
    viewButtonCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'onViewClicked'");
    viewButtonSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextMobile = null;
    target.editTextCode = null;
    target.editTextPassword = null;

    // Listeners are removed so the buttons no longer hold references to the activity.
    viewButtonCode.setOnClickListener(null);
    viewButtonCode = null;
    viewButtonSubmit.setOnClickListener(null);
    viewButtonSubmit = null;
  }
}
