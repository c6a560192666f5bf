/*
 * Binds a list row's holder to its head image, name and number views, looked up by id in the row
 * view, and clears those fields again on unbind. Each lookup fails at once if the id is missing
 * from the row layout. Unbind works only once per construction.
 */
package com.beldetec.goldbirdmanager.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class FriendsForDrugstoreFragment$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendsForDrugstoreFragment.MyAdapter.ViewHolder target;

  public FriendsForDrugstoreFragment$MyAdapter$ViewHolder_ViewBinding(
      FriendsForDrugstoreFragment.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewNum = Utils.findRequiredViewAsType(source, R.id.textView_num, "field 'textViewNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendsForDrugstoreFragment.MyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.textViewName = null;
    target.textViewNum = null;
  }
}
