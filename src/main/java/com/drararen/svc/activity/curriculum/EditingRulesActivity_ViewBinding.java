/*
 * Connects EditingRulesActivity's views and clicks through ButterKnife: the constructor finds the
 * date text, the grid and the save button by id, and routes clicks on save, call and back to
 * onViewClicked. unbind later clears those fields and listeners and may run only once.
 */
package com.drararen.svc.activity.curriculum;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class EditingRulesActivity_ViewBinding implements Unbinder {
  private EditingRulesActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View view7f0902d0;

  private View view7f0902d4;

  private View view7f0902d2;

  public EditingRulesActivity_ViewBinding(EditingRulesActivity target) {
    // Searches for the ids under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditingRulesActivity_ViewBinding(final EditingRulesActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rcyArrangeClass = Utils.findRequiredViewAsType(source, R.id.rcy_arrangeClass, "field 'rcyArrangeClass'", RecyclerView.class);
    // tv_add is both a field and a click target, so it is found once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", Button.class);
    view7f0902d0 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f0902d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditingRulesActivity target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rcyArrangeClass = null;
    target.tvAdd = null;

    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
  }
}
