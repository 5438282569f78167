/*
 * Wires SearchActivity to its layout: it looks up the required views and stores them in the
 * activity's fields. It sends clicks on tv_cancel and iv_delete to the activity's onViewClicked
 * through debouncing listeners. unbind reverses this. It nulls the fields and removes the two
 * listeners, and it may run only once per binding.
 */
package com.drararen.svc.activity.classroom;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

/**
 * Binds the views of SearchActivity. Clicks on tv_cancel and iv_delete go to onViewClicked.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; it is set to null on unbind, and that
   * null marks the binding as spent.
   */
  private SearchActivity target;

  private View tvCancelView;

  private View ivDeleteView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks the
    // id, so a missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops a repeated click that lands before the next frame, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onViewClicked must tell tv_cancel and iv_delete apart by id.
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rcySearch = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'rcySearch'", RecyclerView.class);
    target.rcySearchRecord = Utils.findRequiredViewAsType(source, R.id.rcy_searchRecord, "field 'rcySearchRecord'", RecyclerView.class);
    target.rlSearchRecord = Utils.findRequiredViewAsType(source, R.id.rl_SearchRecord, "field 'rlSearchRecord'", RelativeLayout.class);
    // iv_delete has no field in the activity; its view is kept only so unbind can drop the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.etSearch = null;
    target.llSearch = null;
    target.rcySearch = null;
    target.rcySearchRecord = null;
    target.rlSearchRecord = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // reachable.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
