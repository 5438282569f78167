/*
 * Connects `MusicScoreTypeActivity`'s annotated fields to views found under a root view. It sends
 * clicks on the back arrow and on the title to `onViewClicked` through debouncing listeners.
 * `unbind` nulls every field, detaches both listeners and throws if called twice.
 */
package com.drararen.svc.activity.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.drararen.svc.R;

public class MusicScoreTypeActivity_ViewBinding implements Unbinder {
  private MusicScoreTypeActivity target;

  /**
   * Keeps the back-arrow view so `unbind` can remove its click listener.
   */
  private View view7f090149;

  /**
   * Keeps the title view so `unbind` can remove its click listener.
   */
  private View view7f09031b;

  public MusicScoreTypeActivity_ViewBinding(MusicScoreTypeActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MusicScoreTypeActivity_ViewBinding(final MusicScoreTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets a click listener as well, so its taps reach `onViewClicked`.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyMusicScoreType = Utils.findRequiredViewAsType(source, R.id.rcy_musicScoreType, "field 'rcyMusicScoreType'", RecyclerView.class);
    // The refresh container must be present in the layout; a missing id throws here.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MusicScoreTypeActivity target = this.target;
    // A second `unbind` fails here because `target` was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rcyMusicScoreType = null;
    target.activityMain = null;

    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
  }
}
