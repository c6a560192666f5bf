/*
 * Binds the friends fragment's refresh layout, list and search box, and routes clicks on 29 views
 * to a single onViewClicked handler. These are the action icon, the action text, 26 letter labels
 * and a symbol label. The clicked views are kept in clickViews, in the same order as CLICK_IDS, so
 * that unbind can remove every listener.
 */
package com.beldetec.goldbirdmanager.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class FriendsFragment_ViewBinding implements Unbinder {
  /**
   * The scan icon, the action text and the index bar's letters, all sent to onViewClicked.
   */
  private static final int[] CLICK_IDS = {R.id.imageView_action, R.id.textView_action,
      R.id.textView_A, R.id.textView_B, R.id.textView_C, R.id.textView_D, R.id.textView_E, R.id.textView_F,
      R.id.textView_G, R.id.textView_H, R.id.textView_I, R.id.textView_J, R.id.textView_K, R.id.textView_L,
      R.id.textView_M, R.id.textView_N, R.id.textView_O, R.id.textView_P, R.id.textView_Q, R.id.textView_R,
      R.id.textView_S, R.id.textView_T, R.id.textView_U, R.id.textView_V, R.id.textView_W, R.id.textView_X,
      R.id.textView_Y, R.id.textView_Z, R.id.textView_symbol};

  private FriendsFragment target;

  /**
   * Same length and order as CLICK_IDS; slot i holds the view found for CLICK_IDS[i].
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  public FriendsFragment_ViewBinding(final FriendsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editTextSearch'", EditText.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // A missing id throws here with an error naming onViewClicked, so every one of the ids must
      // exist in the layout.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      // Each view gets its own debouncing listener that passes on the clicked view, so
      // onViewClicked can tell the views apart by id.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    FriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
    target.editTextSearch = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropping the array releases the views; a later unbind stops at the null target check before
    // it reaches this loop.
    clickViews = null;
  }
}
