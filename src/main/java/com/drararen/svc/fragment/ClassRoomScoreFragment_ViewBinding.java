/*
 * Binds the fragment's five views by id from the given root view into its fields, and clears them
 * again on unbind. findRequiredViewAsType throws when an id is missing from the layout or the view
 * has another type. unbind drops the target before the fields, so a second call throws.
 */
package com.drararen.svc.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drararen.svc.R;
import com.drararen.svc.view.MyScrollView;
import com.drararen.svc.view.PaletteView;
import com.drararen.svc.view.TextViewGroup;

public class ClassRoomScoreFragment_ViewBinding implements Unbinder {
  private ClassRoomScoreFragment target;

  public ClassRoomScoreFragment_ViewBinding(ClassRoomScoreFragment target, View source) {
    this.target = target;

    target.palette = Utils.findRequiredViewAsType(source, R.id.palette, "field 'palette'", PaletteView.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", TextViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.musicScore = Utils.findRequiredViewAsType(source, R.id.music_score, "field 'musicScore'", ImageView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ClassRoomScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's view fields are null, so code that still runs later, such as the
    // layout callback in onResume, must check for it.
    target.palette = null;
    target.viewGroup = null;
    target.scrollView = null;
    target.musicScore = null;
    target.fragment = null;
  }
}
