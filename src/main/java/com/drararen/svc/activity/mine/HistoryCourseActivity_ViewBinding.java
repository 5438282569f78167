/*
 * Binds HistoryCourseActivity's back icon, text fields, five star images and photo grid to views
 * found under a root view. It also sends clicks on the back icon and the title bar to
 * onViewClicked(View), which switches on the view id. The bound view references are kept in fields
 * so that unbind can later detach both listeners. unbind nulls every injected field, can run only
 * once, and throws on a second call.
 */
package com.drararen.svc.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class HistoryCourseActivity_ViewBinding implements Unbinder {
  private HistoryCourseActivity target;

  private View ivBackView;

  private View rlTitleView;

  public HistoryCourseActivity_ViewBinding(HistoryCourseActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryCourseActivity_ViewBinding(final HistoryCourseActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both an injected field and a click target, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so the back action runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onViewClicked can tell which view was tapped from
        // its id.
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws if the id is absent or the view has another type, so a
    // mismatched layout fails at bind time.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.dTime = Utils.findRequiredViewAsType(source, R.id.d_time, "field 'dTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.score1 = Utils.findRequiredViewAsType(source, R.id.score1, "field 'score1'", ImageView.class);
    target.score2 = Utils.findRequiredViewAsType(source, R.id.score2, "field 'score2'", ImageView.class);
    target.score3 = Utils.findRequiredViewAsType(source, R.id.score3, "field 'score3'", ImageView.class);
    target.score4 = Utils.findRequiredViewAsType(source, R.id.score4, "field 'score4'", ImageView.class);
    target.score5 = Utils.findRequiredViewAsType(source, R.id.score5, "field 'score5'", ImageView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    // rl_title has a click binding but no field, so its view is kept only in rlTitleView so that
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'onViewClicked'");
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryCourseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.time = null;
    target.dTime = null;
    target.tvContent = null;
    target.date = null;
    target.score1 = null;
    target.score2 = null;
    target.score3 = null;
    target.score4 = null;
    target.score5 = null;
    target.rcy = null;

    // Both listeners are removed, because each one captures target and would keep the activity
    // reachable from its view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
  }
}
