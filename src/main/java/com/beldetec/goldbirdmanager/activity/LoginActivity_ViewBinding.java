/*
 * Connects LoginActivity to its layout. It fills the two text fields and the password toggle icon,
 * and attaches click listeners to nine views that all forward to onViewClicked. Each clicked view
 * is kept in a field so unbind can detach its listener and drop the reference. The three badge
 * image views are not handled here; LoginActivity finds them itself in initView.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewImageViewHide;
  private View viewImageViewClose;
  private View viewRelativeLayoutTypeDoctor;
  private View viewRelativeLayoutTypeDrugstore;
  private View viewRelativeLayoutTypeAttache;
  private View viewButtonLogin;
  private View viewTextViewDeal;
  private View viewTextViewPolicy;
  private View viewTextViewForget;

  /**
   * Searches from the window's decor view, so the content layout must already be set when this
   * constructor runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field. A field is never left silently null by this call.
    target.editTextMobileOrAccount = Utils.findRequiredViewAsType(source, R.id.editText_mobileOrAccount, "field 'editTextMobileOrAccount'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    // imageView_hide is both a bound field and a click target. It is looked up once, cast for the
    // field, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.imageView_hide, "field 'imageViewHide' and method 'onViewClicked'");
    target.imageViewHide = Utils.castView(view, R.id.imageView_hide, "field 'imageViewHide'", ImageView.class);
    viewImageViewHide = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views used only for clicks carry a method-only description, which appears in the error if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.imageView_close, "method 'onViewClicked'");
    viewImageViewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_type_doctor, "method 'onViewClicked'");
    viewRelativeLayoutTypeDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_type_drugstore, "method 'onViewClicked'");
    viewRelativeLayoutTypeDrugstore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_type_attache, "method 'onViewClicked'");
    viewRelativeLayoutTypeAttache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onViewClicked'");
    viewButtonLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_deal, "method 'onViewClicked'");
    viewTextViewDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_policy, "method 'onViewClicked'");
    viewTextViewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_forget, "method 'onViewClicked'");
    viewTextViewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the references between this object, the
    // activity and its views.
    target.editTextMobileOrAccount = null;
    target.editTextPassword = null;
    target.imageViewHide = null;

    viewImageViewHide.setOnClickListener(null);
    viewImageViewHide = null;
    viewImageViewClose.setOnClickListener(null);
    viewImageViewClose = null;
    viewRelativeLayoutTypeDoctor.setOnClickListener(null);
    viewRelativeLayoutTypeDoctor = null;
    viewRelativeLayoutTypeDrugstore.setOnClickListener(null);
    viewRelativeLayoutTypeDrugstore = null;
    viewRelativeLayoutTypeAttache.setOnClickListener(null);
    viewRelativeLayoutTypeAttache = null;
    viewButtonLogin.setOnClickListener(null);
    viewButtonLogin = null;
    viewTextViewDeal.setOnClickListener(null);
    viewTextViewDeal = null;
    viewTextViewPolicy.setOnClickListener(null);
    viewTextViewPolicy = null;
    viewTextViewForget.setOnClickListener(null);
    viewTextViewForget = null;
  }
}
