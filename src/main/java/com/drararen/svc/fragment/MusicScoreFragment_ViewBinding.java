/*
 * Binds MusicScoreFragment's ViewPager from the root view and nulls it on unbind. The lookup fails
 * with the field description if the id is missing or the view is not a ViewPager, and a second
 * unbind throws IllegalStateException.
 */
package com.drararen.svc.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class MusicScoreFragment_ViewBinding implements Unbinder {
  private MusicScoreFragment target;

  public MusicScoreFragment_ViewBinding(MusicScoreFragment target, View source) {
    this.target = target;

    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_viewPager, "field 'imageViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MusicScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPager = null;
  }
}
