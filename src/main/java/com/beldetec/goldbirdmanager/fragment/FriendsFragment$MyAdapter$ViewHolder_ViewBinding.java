/*
 * Binds the five row views of a list-row holder to its fields and later clears them: the
 * constructor looks up each view by id inside the row's root view and assigns it to the holder,
 * and unbind nulls those same fields so the holder no longer refers to the row's views.
 */
package com.beldetec.goldbirdmanager.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class FriendsFragment$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get bound; set back to null by unbind, which marks the bindings as already
   * cleared.
   */
  private FriendsFragment.MyAdapter.ViewHolder target;

  public FriendsFragment$MyAdapter$ViewHolder_ViewBinding(FriendsFragment.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there is not of the given
    // class; the quoted text names the field in that error.
    target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.textView_index, "field 'textViewIndex'", TextView.class);
    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.imageViewHeadWarning = Utils.findRequiredViewAsType(source, R.id.imageView_head_warning, "field 'imageViewHeadWarning'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewNum = Utils.findRequiredViewAsType(source, R.id.textView_num, "field 'textViewNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendsFragment.MyAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewIndex = null;
    target.imageViewHead = null;
    target.imageViewHeadWarning = null;
    target.textViewName = null;
    target.textViewNum = null;
  }
}
