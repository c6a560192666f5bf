/*
 * Injects the head picture, name, sex group, birthday and mobile views into the first record page
 * and routes head picture clicks to onViewClicked. unbind sets the fields to null and detaches
 * that listener.
 */
package com.beldetec.goldbirdmanager.fragment.record;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class RecordOneFragment_ViewBinding implements Unbinder {
  private RecordOneFragment target;

  private View viewImageViewHead;

  public RecordOneFragment_ViewBinding(final RecordOneFragment target, View source) {
    this.target = target;

    View view;
    // The head picture is both a field and a click target, so it is found once and then cast, and
    // the error text names both uses.
    view = Utils.findRequiredView(source, R.id.imageView_head, "field 'imageViewHead' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView.
    target.imageViewHead = Utils.castView(view, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    viewImageViewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
    target.radioGroupSex = Utils.findRequiredViewAsType(source, R.id.radioGroup_sex, "field 'radioGroupSex'", RadioGroup.class);
    target.editTextBirthday = Utils.findRequiredViewAsType(source, R.id.editText_birthday, "field 'editTextBirthday'", EditText.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editTextMobile'", EditText.class);
  }

  @Override
  public void unbind() {
    RecordOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.editTextName = null;
    target.radioGroupSex = null;
    target.editTextBirthday = null;
    target.editTextMobile = null;

    // The listener is removed through the saved view, because the fragment's field was already set
    // to null above.
    viewImageViewHead.setOnClickListener(null);
    viewImageViewHead = null;
  }
}
