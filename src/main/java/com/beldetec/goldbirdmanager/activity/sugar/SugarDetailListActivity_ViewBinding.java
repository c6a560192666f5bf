/*
 * Binds the list view and the empty-state view of the one-day blood glucose screen, and clears
 * both on unbind.
 */
package com.beldetec.goldbirdmanager.activity.sugar;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class SugarDetailListActivity_ViewBinding implements Unbinder {
  private SugarDetailListActivity target;

  public SugarDetailListActivity_ViewBinding(SugarDetailListActivity target) {
    // With no explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SugarDetailListActivity_ViewBinding(SugarDetailListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The empty view is bound as a plain View, so any view type with this id is accepted.
    target.linearLayoutEmpty = Utils.findRequiredView(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'");
  }

  @Override
  public void unbind() {
    SugarDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.linearLayoutEmpty = null;
  }
}
