/*
 * Connects BulletinActivity's RecyclerView and PullToRefreshLayout fields to views found under a
 * root view, and routes clicks on the back icon to onViewClicked. unbind reverses this once: it
 * clears the fields and the listener, and a second call throws.
 */
package com.drararen.svc.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.drararen.svc.R;

public class BulletinActivity_ViewBinding implements Unbinder {
  private BulletinActivity target;

  private View ivBackView;

  public BulletinActivity_ViewBinding(BulletinActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BulletinActivity_ViewBinding(final BulletinActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, so a layout
    // mismatch fails at bind time.
    target.bulletinList = Utils.findRequiredViewAsType(source, R.id.bulletin_list, "field 'bulletinList'", RecyclerView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BulletinActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bulletinList = null;
    target.activityMain = null;

    // The listener is removed, because it captures target and would otherwise keep the activity
    // reachable from the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
