/*
 * Binds the history screen's refresh layout, load-more list and empty-state layout into the
 * activity's fields, and clears them on unbind. The one-argument constructor searches the window's
 * decor view; the two-argument one searches any given root.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.view.ListViewWithLoadMore;

public class ChartHistoryInfoListActivity_ViewBinding implements Unbinder {
  private ChartHistoryInfoListActivity target;

  public ChartHistoryInfoListActivity_ViewBinding(ChartHistoryInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChartHistoryInfoListActivity_ViewBinding(ChartHistoryInfoListActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field. So the
    // activity layout must contain all three ids.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChartHistoryInfoListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
    target.linearLayoutEmpty = null;
  }
}
