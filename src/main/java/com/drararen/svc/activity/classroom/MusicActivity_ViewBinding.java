/*
 * Connects MusicActivity to its layout. The back icon and the title text are bound with click
 * listeners that call onViewClicked, and the ViewPager is bound without a listener. unbind clears
 * the three fields, detaches the two listeners, and throws if it is called a second time.
 */
package com.drararen.svc.activity.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class MusicActivity_ViewBinding implements Unbinder {
  private MusicActivity target;

  private View view7f090149;

  private View view7f09031b;

  /**
   * The lookup root is the window's decor view, so the whole activity layout is searched.
   */
  public MusicActivity_ViewBinding(MusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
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
    // The title is clickable as well, and its taps go to the same onViewClicked handler as the
    // back icon.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f09031b = view;
    // Clicks arriving before the listener's posted reset has run are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager needs no click listener, so no view field is kept for it.
    target.vpMusic = Utils.findRequiredViewAsType(source, R.id.vp_music, "field 'vpMusic'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    // The target is cleared just below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vpMusic = null;

    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
  }
}
