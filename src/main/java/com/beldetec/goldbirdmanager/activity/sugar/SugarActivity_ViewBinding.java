/*
 * Binds the SugarActivity layout's views to the activity's fields and sends clicks on the two
 * month arrows and the two tab layouts to onViewClicked, under ButterKnife's Unbinder contract.
 * The constructor finds each view by id under a root view, stores it on the activity and installs
 * a click listener on each clickable one. unbind undoes all of this once, and a second call
 * throws.
 */
package com.beldetec.goldbirdmanager.activity.sugar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.haibin.calendarview.CalendarView;
import com.beldetec.goldbirdmanager.R;

public class SugarActivity_ViewBinding implements Unbinder {
  private SugarActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners; the two tab layouts have
   * no field on the activity, so this is their only reference.
   */
  private View viewImageViewPre;

  private View viewImageViewNext;

  private View viewLinearLayoutChart;

  private View viewLinearLayoutCalendar;

  public SugarActivity_ViewBinding(SugarActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SugarActivity_ViewBinding(final SugarActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail with an error that names the
    // quoted field, so the layout must define every one of these ids.
    target.linearLayoutDataChart = Utils.findRequiredViewAsType(source, R.id.linearLayout_data_chart, "field 'linearLayoutDataChart'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.linearLayoutDataCalendar = Utils.findRequiredViewAsType(source, R.id.linearLayout_data_calendar, "field 'linearLayoutDataCalendar'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // The arrow is fetched once and then cast, so the field and the listener share one view
    // instance.
    view = Utils.findRequiredView(source, R.id.imageView_pre, "field 'imageViewPre' and method 'onViewClicked'");
    target.imageViewPre = Utils.castView(view, R.id.imageView_pre, "field 'imageViewPre'", ImageView.class);
    viewImageViewPre = view;
    // All four listeners call the same onViewClicked, which must tell them apart by view id; the
    // debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewMonth = Utils.findRequiredViewAsType(source, R.id.textView_month, "field 'textViewMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_next, "field 'imageViewNext' and method 'onViewClicked'");
    target.imageViewNext = Utils.castView(view, R.id.imageView_next, "field 'imageViewNext'", ImageView.class);
    viewImageViewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewChart = Utils.findRequiredViewAsType(source, R.id.imageView_chart, "field 'imageViewChart'", ImageView.class);
    // The underline views are stored as plain Views with no cast, since the activity only changes
    // their background colour.
    target.viewChart = Utils.findRequiredView(source, R.id.view_chart, "field 'viewChart'");
    target.imageViewCalender = Utils.findRequiredViewAsType(source, R.id.imageView_calendar, "field 'imageViewCalender'", ImageView.class);
    target.viewCalender = Utils.findRequiredView(source, R.id.view_calender, "field 'viewCalender'");
    // The tab layouts are only click sources and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.linearLayout_chart, "method 'onViewClicked'");
    viewLinearLayoutChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_calendar, "method 'onViewClicked'");
    viewLinearLayoutCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the method can still use it
    // while a repeat call finds null and throws.
    SugarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutDataChart = null;
    target.lineChart = null;
    target.linearLayoutDataCalendar = null;
    target.calendarView = null;
    target.imageViewPre = null;
    target.textViewMonth = null;
    target.imageViewNext = null;
    target.imageViewChart = null;
    target.viewChart = null;
    target.imageViewCalender = null;
    target.viewCalender = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the activity through the anonymous listeners.
    viewImageViewPre.setOnClickListener(null);
    viewImageViewPre = null;
    viewImageViewNext.setOnClickListener(null);
    viewImageViewNext = null;
    viewLinearLayoutChart.setOnClickListener(null);
    viewLinearLayoutChart = null;
    viewLinearLayoutCalendar.setOnClickListener(null);
    viewLinearLayoutCalendar = null;
  }
}
