/*
 * Binds ChartHistoryDoctorListActivity's refresh layout, list and empty placeholder, and sends
 * placeholder clicks to onViewClicked. unbind clears the three fields, detaches the placeholder's
 * listener, and may run only once.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class ChartHistoryDoctorListActivity_ViewBinding implements Unbinder {
  private ChartHistoryDoctorListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the placeholder.
   */
  private View linearLayoutEmptyView;

  public ChartHistoryDoctorListActivity_ViewBinding(ChartHistoryDoctorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChartHistoryDoctorListActivity_ViewBinding(final ChartHistoryDoctorListActivity target,
      View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The placeholder is both a field and a click target, so it is looked up once and then cast. A
    // missing id throws with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty' and method 'onViewClicked'");
    target.linearLayoutEmpty = Utils.castView(view, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
    linearLayoutEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChartHistoryDoctorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
    target.linearLayoutEmpty = null;

    // Detaching the listener drops its captured reference to the activity.
    linearLayoutEmptyView.setOnClickListener(null);
    linearLayoutEmptyView = null;
  }
}
