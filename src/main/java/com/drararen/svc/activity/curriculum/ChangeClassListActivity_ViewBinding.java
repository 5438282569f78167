/*
 * Wires ChangeClassListActivity to its layout: it stores each required view in the activity's
 * field. Seven clickable views, cancel, call, back, date, previous week, next week and title, all
 * call the single onViewClicked through debouncing listeners. The binder keeps those seven views
 * in its own fields so that unbind can remove their listeners. unbind also nulls the activity's
 * fields and may run only once.
 */
package com.drararen.svc.activity.curriculum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

/**
 * Binds the views of ChangeClassListActivity and routes its @OnClick ids to onViewClicked;
 * unbind() undoes it.
 */
public class ChangeClassListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target means the binding has already been released.
   */
  private ChangeClassListActivity target;

  /**
   * This field and the six after it each keep one clicked view, so unbind can take off its
   * listener.
   */
  private View view7f0902d6;

  private View view7f0902d4;

  private View view7f0902d2;

  private View view7f0902e3;

  private View view7f090308;

  private View view7f090301;

  private View view7f09031b;

  public ChangeClassListActivity_ViewBinding(ChangeClassListActivity target) {
    // Searches the whole window through the decor view for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeClassListActivity_ViewBinding(final ChangeClassListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if tv_cancel is missing,
    // so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0902d6 = view;
    // Every listener in this constructor is debounced, so a burst of taps inside one frame causes
    // a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click routes call the same method with the clicked view, so onViewClicked must
        // branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    // tv_call is bound and wired the same way as tv_cancel: a typed field and a click route.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back follows the same pattern, which makes the back action just one id that onViewClicked
    // handles.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0902d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_date is clickable too, so the date label is another entry point into onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has a field but no click route, so it handles its own item taps.
    target.rcyCancelClass = Utils.findRequiredViewAsType(source, R.id.rcy_cancelClass, "field 'rcyCancelClass'", RecyclerView.class);
    // tv_preWeek and tv_nextWeek below are wired alike; onViewClicked has to tell the two week
    // steps apart by id.
    view = Utils.findRequiredView(source, R.id.tv_preWeek, "field 'tvPreWeek' and method 'onViewClicked'");
    target.tvPreWeek = Utils.castView(view, R.id.tv_preWeek, "field 'tvPreWeek'", TextView.class);
    view7f090308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextWeek, "field 'tvNextWeek' and method 'onViewClicked'");
    target.tvNextWeek = Utils.castView(view, R.id.tv_nextWeek, "field 'tvNextWeek'", TextView.class);
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views only get fields; none of them has a click route here, so taps on them never
    // reach onViewClicked.
    target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
    target.ivOnce = Utils.findRequiredViewAsType(source, R.id.iv_once, "field 'ivOnce'", ImageView.class);
    target.tvOnce = Utils.findRequiredViewAsType(source, R.id.tv_once, "field 'tvOnce'", TextView.class);
    target.ivMany = Utils.findRequiredViewAsType(source, R.id.iv_many, "field 'ivMany'", ImageView.class);
    target.tvMany = Utils.findRequiredViewAsType(source, R.id.tv_many, "field 'tvMany'", TextView.class);
    // tv_title is wired last and also routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeClassListActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the binding is marked spent even if a later step
    // fails.
    this.target = null;

    // Nulling the activity's fields means code that runs after unbind sees null rather than a
    // detached view.
    target.tvCancel = null;
    target.tvCall = null;
    target.tvBack = null;
    target.tvDate = null;
    target.rcyCancelClass = null;
    target.tvPreWeek = null;
    target.tvNextWeek = null;
    target.llWeek = null;
    target.ivOnce = null;
    target.tvOnce = null;
    target.ivMany = null;
    target.tvMany = null;
    target.tvTitle = null;

    // Removing each listener drops its reference to the activity, so the views stop keeping it
    // reachable; the binder's copy is nulled as well.
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f090308.setOnClickListener(null);
    view7f090308 = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
  }
}
