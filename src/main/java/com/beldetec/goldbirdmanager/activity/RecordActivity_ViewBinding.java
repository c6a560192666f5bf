/*
 * Binds RecordActivity's five ImageViews and five FrameLayouts from the given root and routes
 * clicks on seven LinearLayouts to onViewClicked; unbind clears the fields and detaches the
 * listeners. The constructor needs the target's layout to contain every id, and unbind may run
 * only once.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  /**
   * Each clickable row is kept in its own field only so unbind can remove its listener later; the
   * activity itself never receives these views.
   */
  private View viewLinearLayout1;

  private View viewLinearLayout2;

  private View viewLinearLayout3;

  private View viewLinearLayout4;

  private View viewLinearLayout5;

  private View viewLinearLayout6;

  private View viewLinearLayout7;

  public RecordActivity_ViewBinding(RecordActivity target) {
    // The one-argument form binds against the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type throws here, so the five images and five content frames
    // must all exist with these exact ids.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView_1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView_2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView_3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView_4, "field 'imageView4'", ImageView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView_5, "field 'imageView5'", ImageView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content_1, "field 'content1'", FrameLayout.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content_2, "field 'content2'", FrameLayout.class);
    target.content3 = Utils.findRequiredViewAsType(source, R.id.content_3, "field 'content3'", FrameLayout.class);
    target.content4 = Utils.findRequiredViewAsType(source, R.id.content_4, "field 'content4'", FrameLayout.class);
    target.content5 = Utils.findRequiredViewAsType(source, R.id.content_5, "field 'content5'", FrameLayout.class);
    // The same local view is reused for each row: it is looked up, stored in its field, and given
    // a listener before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.linearLayout_1, "method 'onViewClicked'");
    viewLinearLayout1 = view;
    // The listener calls onViewClicked with the clicked row, so RecordActivity tells rows apart by
    // view id; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_2, "method 'onViewClicked'");
    viewLinearLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_3, "method 'onViewClicked'");
    viewLinearLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_4, "method 'onViewClicked'");
    viewLinearLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_5, "method 'onViewClicked'");
    viewLinearLayout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_6, "method 'onViewClicked'");
    viewLinearLayout6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_7, "method 'onViewClicked'");
    viewLinearLayout7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // Throws on a second call because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first; the local copy is used for the clearing below.
    this.target = null;

    // Clearing the activity's fields means any later use of them throws NullPointerException
    // instead of touching detached views.
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.content1 = null;
    target.content2 = null;
    target.content3 = null;
    target.content4 = null;
    target.content5 = null;

    // Removing each listener drops the references the rows hold to the activity through the
    // anonymous listeners.
    viewLinearLayout1.setOnClickListener(null);
    viewLinearLayout1 = null;
    viewLinearLayout2.setOnClickListener(null);
    viewLinearLayout2 = null;
    viewLinearLayout3.setOnClickListener(null);
    viewLinearLayout3 = null;
    viewLinearLayout4.setOnClickListener(null);
    viewLinearLayout4 = null;
    viewLinearLayout5.setOnClickListener(null);
    viewLinearLayout5 = null;
    viewLinearLayout6.setOnClickListener(null);
    viewLinearLayout6 = null;
    viewLinearLayout7.setOnClickListener(null);
    viewLinearLayout7 = null;
  }
}
