/*
 * Wires RecordThreeFragment's editTextDrugInfo field to the EditText with id editText_drugInfo
 * under the given root view, and sets the field back to null on unbind.
 */
package com.beldetec.goldbirdmanager.fragment.record;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class RecordThreeFragment_ViewBinding implements Unbinder {
  private RecordThreeFragment target;

  public RecordThreeFragment_ViewBinding(RecordThreeFragment target, View source) {
    this.target = target;

    target.editTextDrugInfo = Utils.findRequiredViewAsType(source, R.id.editText_drugInfo, "field 'editTextDrugInfo'", EditText.class);
  }

  @Override
  public void unbind() {
    RecordThreeFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextDrugInfo = null;
  }
}
