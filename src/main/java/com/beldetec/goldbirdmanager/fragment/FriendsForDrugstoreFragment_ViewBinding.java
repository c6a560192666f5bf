/*
 * Looks up the fragment's list and its two action views by id, and routes a click on either action
 * view to onViewClicked through a debouncing listener. unbind clears the list field and removes
 * both click listeners; it throws if called a second time.
 */
package com.beldetec.goldbirdmanager.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class FriendsForDrugstoreFragment_ViewBinding implements Unbinder {
  private FriendsForDrugstoreFragment target;

  private View viewImageViewAction;

  private View viewTextViewAction;

  public FriendsForDrugstoreFragment_ViewBinding(final FriendsForDrugstoreFragment target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.imageView_action, "method 'onViewClicked'");
    viewImageViewAction = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap opens the scan screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_action, "method 'onViewClicked'");
    viewTextViewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FriendsForDrugstoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // The views are kept so their listeners, which hold the fragment, can be removed here.
    viewImageViewAction.setOnClickListener(null);
    viewImageViewAction = null;
    viewTextViewAction.setOnClickListener(null);
    viewTextViewAction = null;
  }
}
