/*
 * Binds MainActivity's vpStudent field to the ViewPager with id vp_student, using the decor view
 * unless another root is given. unbind sets the field back to null, and it can run only once.
 */
package com.drararen.svc;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under the source view or the view found is not a ViewPager.
    target.vpStudent = Utils.findRequiredViewAsType(source, R.id.vp_student, "field 'vpStudent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpStudent = null;
  }
}
