/*
 * Binds the photo container of the fifth record page and routes clicks on the add button to
 * onViewClicked. The button view is kept so that unbind can detach its listener.
 */
package com.beldetec.goldbirdmanager.fragment.record;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class RecordFiveFragment_ViewBinding implements Unbinder {
  private RecordFiveFragment target;

  private View viewButtonAdd;

  public RecordFiveFragment_ViewBinding(final RecordFiveFragment target, View source) {
    this.target = target;

    View view;
    target.linearLayoutPhotos = Utils.findRequiredViewAsType(source, R.id.linearLayout_photos, "field 'linearLayoutPhotos'", LinearLayout.class);
    // The button is not injected as a field; it is looked up only to attach the listener, and the
    // lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.button_add, "method 'onViewClicked'");
    viewButtonAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecordFiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutPhotos = null;

    viewButtonAdd.setOnClickListener(null);
    viewButtonAdd = null;
  }
}
