/*
 * Binds the views of the UserInfoActivity layout to the activity's fields and sends clicks on six
 * of them to its onViewClicked method, under ButterKnife's Unbinder contract. The constructor
 * finds each view by id under a root view and stores it on the activity. For each clickable view
 * it also keeps a reference of its own and installs a click listener. unbind undoes all of this
 * once, and a second call throws.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Clickable views are held here, separately from the activity's fields, so unbind can remove
   * their listeners even for the four row layouts that have no field on the activity.
   */
  private View viewTextViewDepartment;

  private View viewTextViewGrade;

  private View viewLinearLayoutHead;

  private View viewLinearLayoutName;

  private View viewLinearLayoutSex;

  private View viewLinearLayoutBirthday;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The window's decor view is the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that names the quoted field if the id is absent or
    // the view has another type, so layout ids and field types must stay in step.
    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewSex = Utils.findRequiredViewAsType(source, R.id.textView_sex, "field 'textViewSex'", TextView.class);
    target.textViewBirthday = Utils.findRequiredViewAsType(source, R.id.textView_birthday, "field 'textViewBirthday'", TextView.class);
    // The view is fetched once and then cast, so the same instance backs both the department field
    // and its click listener.
    view = Utils.findRequiredView(source, R.id.textView_department, "field 'textViewDepartment' and method 'onViewClicked'");
    target.textViewDepartment = Utils.castView(view, R.id.textView_department, "field 'textViewDepartment'", TextView.class);
    viewTextViewDepartment = view;
    // All six listeners call the same onViewClicked, which must tell the sources apart by view id;
    // the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_grade, "field 'textViewGrade' and method 'onViewClicked'");
    target.textViewGrade = Utils.castView(view, R.id.textView_grade, "field 'textViewGrade'", TextView.class);
    viewTextViewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four row layouts are only click sources and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.linearLayout_head, "method 'onViewClicked'");
    viewLinearLayoutHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_name, "method 'onViewClicked'");
    viewLinearLayoutName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_sex, "method 'onViewClicked'");
    viewLinearLayoutSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_birthday, "method 'onViewClicked'");
    viewLinearLayoutBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // use it while a repeat call sees null and throws.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.textViewName = null;
    target.textViewSex = null;
    target.textViewBirthday = null;
    target.textViewDepartment = null;
    target.textViewGrade = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the activity through the anonymous listeners.
    viewTextViewDepartment.setOnClickListener(null);
    viewTextViewDepartment = null;
    viewTextViewGrade.setOnClickListener(null);
    viewTextViewGrade = null;
    viewLinearLayoutHead.setOnClickListener(null);
    viewLinearLayoutHead = null;
    viewLinearLayoutName.setOnClickListener(null);
    viewLinearLayoutName = null;
    viewLinearLayoutSex.setOnClickListener(null);
    viewLinearLayoutSex = null;
    viewLinearLayoutBirthday.setOnClickListener(null);
    viewLinearLayoutBirthday = null;
  }
}
