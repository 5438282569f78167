/*
 * Binds ArrangeClassActivity's back icon, history text and add-class area to the fields of the
 * same names. It attaches click listeners that call onViewClicked to the back icon and the add
 * area only. The history text is looked up but gets no listener. unbind clears the three fields
 * and the two listeners, and it can run only once.
 */
package com.drararen.svc.activity.curriculum;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class ArrangeClassActivity_ViewBinding implements Unbinder {
  private ArrangeClassActivity target;

  private View ivBackView;

  private View rlAddClassView;

  public ArrangeClassActivity_ViewBinding(ArrangeClassActivity target) {
    // The decor view is the search root, so ids anywhere in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  public ArrangeClassActivity_ViewBinding(final ArrangeClassActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is missing, and castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_addClass, "field 'rlAddClass' and method 'onViewClicked'");
    target.rlAddClass = Utils.castView(view, R.id.rl_addClass, "field 'rlAddClass'", RelativeLayout.class);
    rlAddClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArrangeClassActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHistory = null;
    target.rlAddClass = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAddClassView.setOnClickListener(null);
    rlAddClassView = null;
  }
}
