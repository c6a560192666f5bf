/*
 * Binds the three text views of one blood glucose row holder to the views in the row layout, and
 * clears them again on unbind.
 */
package com.beldetec.goldbirdmanager.activity.sugar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class SugarDetailListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SugarDetailListActivity.MyAdapter.ViewHolder target;

  public SugarDetailListActivity$MyAdapter$ViewHolder_ViewBinding(SugarDetailListActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view is not a TextView.
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.textView_value, "field 'textViewValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SugarDetailListActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTime = null;
    target.textViewType = null;
    target.textViewValue = null;
  }
}
