/*
 * Connects `MusicScoreAddActivity`'s annotated fields to views found under a root view. Clicks on
 * the back arrow and on the lesson-preparation button are routed to `onViewClicked` through
 * debouncing listeners. `unbind` nulls every field, detaches both listeners and throws if called a
 * second time.
 */
package com.drararen.svc.activity.classroom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class MusicScoreAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; the null value marks the bindings as cleared.
   */
  private MusicScoreAddActivity target;

  /**
   * Keeps the back-arrow view so `unbind` can remove its click listener.
   */
  private View view7f090149;

  /**
   * Keeps the lesson-preparation button so `unbind` can remove its click listener.
   */
  private View view7f090071;

  public MusicScoreAddActivity_ViewBinding(MusicScoreAddActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MusicScoreAddActivity_ViewBinding(final MusicScoreAddActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090149 = view;
    // The debouncing listener drops rapid repeated taps, so `onViewClicked` does not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvYsy = Utils.findRequiredViewAsType(source, R.id.tv_ysy, "field 'tvYsy'", TextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_dayCount, "field 'tvDayCount'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.rcyMusicScoreAdd = Utils.findRequiredViewAsType(source, R.id.rcy_musicScoreAdd, "field 'rcyMusicScoreAdd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_lessonPreparationRoom, "field 'btnLessonPreparationRoom' and method 'onViewClicked'");
    target.btnLessonPreparationRoom = Utils.castView(view, R.id.btn_lessonPreparationRoom, "field 'btnLessonPreparationRoom'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_join = Utils.findRequiredViewAsType(source, R.id.rl_join, "field 'rl_join'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MusicScoreAddActivity target = this.target;
    // A second `unbind` fails here because `target` was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivBook = null;
    target.ivLogo = null;
    target.tvYsy = null;
    target.tvDayCount = null;
    target.tvDay = null;
    target.rcyMusicScoreAdd = null;
    target.btnLessonPreparationRoom = null;
    target.rl_join = null;

    // Listeners are detached so the views no longer hold a reference back to the activity.
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
