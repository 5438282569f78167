/*
 * Binds FullVideoActivity's three view fields to its layout and sends clicks on tvVideo and
 * iv_pull to onViewClicked through debouncing listeners. flVideoT is only looked up and cast.
 * unbind clears the fields and both listeners and may run only once; a second call throws because
 * the target is already null.
 */
package com.drararen.svc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class FullVideoActivity_ViewBinding implements Unbinder {
  private FullVideoActivity target;

  private View tvVideoView;

  private View ivPullView;

  public FullVideoActivity_ViewBinding(FullVideoActivity target) {
    // Views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FullVideoActivity_ViewBinding(final FullVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if this id is missing from the layout; the text is used in that error.
    view = Utils.findRequiredView(source, R.id.tvVideo, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pull, "field 'ivPull' and method 'onViewClicked'");
    target.ivPull = Utils.castView(view, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    ivPullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flVideoT = Utils.findRequiredViewAsType(source, R.id.flVideoT, "field 'flVideoT'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FullVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideo = null;
    target.ivPull = null;
    target.flVideoT = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    ivPullView.setOnClickListener(null);
    ivPullView = null;
  }
}
