/*
 * Injects the three examination text fields into the fourth record page and sets them to null on
 * unbind; a second unbind throws.
 */
package com.beldetec.goldbirdmanager.fragment.record;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class RecordFourFragment_ViewBinding implements Unbinder {
  private RecordFourFragment target;

  public RecordFourFragment_ViewBinding(RecordFourFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing or the view is not an
    // EditText.
    target.editTextTime = Utils.findRequiredViewAsType(source, R.id.editText_time, "field 'editTextTime'", EditText.class);
    target.editTextHospital = Utils.findRequiredViewAsType(source, R.id.editText_hospital, "field 'editTextHospital'", EditText.class);
    target.editTextResult = Utils.findRequiredViewAsType(source, R.id.editText_result, "field 'editTextResult'", EditText.class);
  }

  @Override
  public void unbind() {
    RecordFourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any repeated call.
    this.target = null;

    target.editTextTime = null;
    target.editTextHospital = null;
    target.editTextResult = null;
  }
}
