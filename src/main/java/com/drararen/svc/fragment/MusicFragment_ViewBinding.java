/*
 * Binds MusicFragment's single ImageView from the root view and clears it on unbind. The lookup
 * fails with the field description if R.id.music is absent or is not an ImageView, and unbind
 * throws if it is called a second time.
 */
package com.drararen.svc.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  public MusicFragment_ViewBinding(MusicFragment target, View source) {
    this.target = target;

    target.music = Utils.findRequiredViewAsType(source, R.id.music, "field 'music'", ImageView.class);
  }

  @Override
  public void unbind() {
    MusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field is what makes the repeated-call check above work.
    this.target = null;

    target.music = null;
  }
}
