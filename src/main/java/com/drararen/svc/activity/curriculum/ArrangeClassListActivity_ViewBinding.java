/*
 * Binds ArrangeClassListActivity's RecyclerView and back icon to its fields. It attaches click
 * listeners that call onViewClicked to the back icon, the title and the add button. The title and
 * add button are looked up only to carry listeners, so no activity field holds them. unbind nulls
 * the two fields and detaches all three listeners, and it throws if called again.
 */
package com.drararen.svc.activity.curriculum;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class ArrangeClassListActivity_ViewBinding implements Unbinder {
  private ArrangeClassListActivity target;

  private View ivBackView;

  private View tvTitleView;

  private View tvAddView;

  public ArrangeClassListActivity_ViewBinding(ArrangeClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArrangeClassListActivity_ViewBinding(final ArrangeClassListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, so the layout must contain rcy_arrangeClass, iv_back, tv_title and
    // tv_add.
    target.rcyArrangeClass = Utils.findRequiredViewAsType(source, R.id.rcy_arrangeClass, "field 'rcyArrangeClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message names only the method because this view has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArrangeClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyArrangeClass = null;
    target.iv_back = null;

    // Each view reference is kept so that its listener, which holds the activity, can be removed
    // here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
