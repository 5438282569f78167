/*
 * Connects ClockCalendarActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each id under the source view, casts it to the field's type and stores
 * it. For the five clickable ids it also attaches a debouncing listener that forwards the view to
 * onViewClicked, which switches on the id. The clicked views are kept here so unbind can detach
 * their listeners. unbind may run only once, because it nulls the target and a second call throws.
 */
package com.drararen.svc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.drararen.svc.R;

public class ClockCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ClockCalendarActivity target;

  /**
   * Held only so unbind can clear this view's listener; the same holds for the four view fields
   * below.
   */
  private View rlBackView;

  private View tvLastView;

  private View tvNestView;

  private View tvCurrentView;

  private View btnOkView;

  public ClockCalendarActivity_ViewBinding(ClockCalendarActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ClockCalendarActivity_ViewBinding(final ClockCalendarActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the text names the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled clicking
    // after a handled one, so a quick double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nest, "field 'tvNest' and method 'onViewClicked'");
    target.tvNest = Utils.castView(view, R.id.tv_nest, "field 'tvNest'", TextView.class);
    tvNestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current, "field 'tvCurrent' and method 'onViewClicked'");
    target.tvCurrent = Utils.castView(view, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    tvCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClockCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, so the check above fails on any later
    // call.
    this.target = null;

    target.rlBack = null;
    target.tvLast = null;
    target.tvDate = null;
    target.tvNest = null;
    target.tvCurrent = null;
    target.calendarView = null;
    target.btnOk = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNestView.setOnClickListener(null);
    tvNestView = null;
    tvCurrentView.setOnClickListener(null);
    tvCurrentView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
