/*
 * Connects MusicTrendActivity's fields to views in its layout, and sends clicks on the back area
 * and the title to its onViewClicked method. The constructor looks up each view by id, casts it to
 * the field's type and stores it on the activity. unbind reverses this by nulling those fields and
 * detaching the two click listeners, and it may run only once after construction.
 */
package com.drararen.svc.activity.clockInHistory;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.drararen.svc.R;

public class MusicTrendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MusicTrendActivity target;

  private View rlBackView;

  private View tvTitleView;

  public MusicTrendActivity_ViewBinding(MusicTrendActivity target) {
    // Views are searched from the window's decor view, so any id in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MusicTrendActivity_ViewBinding(final MusicTrendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart1, "field 'lineChart1'", LineChart.class);
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.line_chart2, "field 'lineChart2'", LineChart.class);
    target.lineChart3 = Utils.findRequiredViewAsType(source, R.id.line_chart3, "field 'lineChart3'", LineChart.class);
  }

  @Override
  public void unbind() {
    MusicTrendActivity target = this.target;
    // A second call fails here instead of reaching the view fields that were already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.lineChart1 = null;
    target.lineChart2 = null;
    target.lineChart3 = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
