/*
 * Wires RecordTwoFragment.linearLayoutFields to the LinearLayout with id linearLayout_fields under
 * the given root view, and sets the field back to null on unbind.
 */
package com.beldetec.goldbirdmanager.fragment.record;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class RecordTwoFragment_ViewBinding implements Unbinder {
  private RecordTwoFragment target;

  public RecordTwoFragment_ViewBinding(RecordTwoFragment target, View source) {
    this.target = target;

    target.linearLayoutFields = Utils.findRequiredViewAsType(source, R.id.linearLayout_fields, "field 'linearLayoutFields'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecordTwoFragment target = this.target;
    // target is nulled on the first unbind, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutFields = null;
  }
}
