/*
 * Fills a list row holder's avatar ImageView and name TextView from the row view passed in, and
 * clears both on unbind. The only constructor takes the row view explicitly as the search root.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class ChartHistoryDoctorListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChartHistoryDoctorListActivity.MyAdapter.ViewHolder target;

  public ChartHistoryDoctorListActivity$MyAdapter$ViewHolder_ViewBinding(ChartHistoryDoctorListActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartHistoryDoctorListActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.textViewName = null;
  }
}
