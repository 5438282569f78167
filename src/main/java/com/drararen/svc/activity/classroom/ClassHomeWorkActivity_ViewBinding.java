/*
 * Connects ClassHomeWorkActivity to its layout. It finds the card, comment field, photo list and
 * delete label, and routes clicks on delete, card2 and submit to onViewClicked through debouncing
 * listeners. References to the clicked views are kept so unbind can remove their listeners and
 * null the activity's fields. unbind works once; a second call throws.
 */
package com.drararen.svc.activity.classroom;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.drararen.svc.R;

public class ClassHomeWorkActivity_ViewBinding implements Unbinder {
  private ClassHomeWorkActivity target;

  private View deleteView;

  private View card2View;

  private View submitView;

  public ClassHomeWorkActivity_ViewBinding(ClassHomeWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassHomeWorkActivity_ViewBinding(final ClassHomeWorkActivity target, View source) {
    this.target = target;

    View view;
    // These three views are fields only, with no click handling.
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", CardView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextInputEditText.class);
    target.picList = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'picList'", RecyclerView.class);
    // delete is both a field and a click source, so it is looked up once, cast into the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // card2 and submit are click sources only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.card2, "method 'onViewClicked'");
    card2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassHomeWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card1 = null;
    target.comment = null;
    target.picList = null;
    target.delete = null;

    // Removing each listener releases the activity that the anonymous listener holds.
    deleteView.setOnClickListener(null);
    deleteView = null;
    card2View.setOnClickListener(null);
    card2View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
