/*
 * Finds the fragment's three cards and the linear3 row by id, stores the cards in the fragment's
 * fields, and routes clicks from all four views to onViewClicked. The views are also kept here so
 * unbind can remove their click listeners. findRequiredView and castView throw when an id is
 * missing or a card has another type, and unbind throws if called a second time.
 */
package com.drararen.svc.fragment;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class DataDayContrastFragment_ViewBinding implements Unbinder {
  private DataDayContrastFragment target;

  /**
   * Kept only for unbind, which must still reach the views to remove their listeners after the
   * fragment's fields are cleared.
   */
  private View firstDateView;

  private View secondDateView;

  private View classesView;

  private View linear3View;

  public DataDayContrastFragment_ViewBinding(final DataDayContrastFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.first_date, "field 'firstDate' and method 'onViewClicked'");
    target.firstDate = Utils.castView(view, R.id.first_date, "field 'firstDate'", CardView.class);
    firstDateView = view;
    // Clicks pass through butterknife's debouncing listener, which ignores a second click arriving
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_date, "field 'secondDate' and method 'onViewClicked'");
    target.secondDate = Utils.castView(view, R.id.second_date, "field 'secondDate'", CardView.class);
    secondDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classes, "field 'classes' and method 'onViewClicked'");
    target.classes = Utils.castView(view, R.id.classes, "field 'classes'", CardView.class);
    classesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linear3 has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.linear3, "method 'onViewClicked'");
    linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataDayContrastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstDate = null;
    target.secondDate = null;
    target.classes = null;

    // Removing the listeners drops their reference to the fragment held by each view.
    firstDateView.setOnClickListener(null);
    firstDateView = null;
    secondDateView.setOnClickListener(null);
    secondDateView = null;
    classesView.setOnClickListener(null);
    classesView = null;
    linear3View.setOnClickListener(null);
    linear3View = null;
  }
}
