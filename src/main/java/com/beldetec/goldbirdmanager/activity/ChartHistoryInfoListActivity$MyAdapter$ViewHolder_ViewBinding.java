/*
 * Connects a chat-history row holder to the four views of an inflated row layout, and later
 * releases them. The constructor looks up the avatar image and the name, time and content texts
 * inside the given row view and writes them straight into the holder's package-visible fields.
 * unbind sets those fields back to null and may run only once.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class ChartHistoryInfoListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChartHistoryInfoListActivity.MyAdapter.ViewHolder target;

  public ChartHistoryInfoListActivity$MyAdapter$ViewHolder_ViewBinding(
      ChartHistoryInfoListActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another class.
    // Both the left and right row layouts pass through this holder, so each must carry all four
    // ids.
    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartHistoryInfoListActivity.MyAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here rather than touch the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.textViewName = null;
    target.textViewTime = null;
    target.textViewContent = null;
  }
}
