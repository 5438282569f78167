/*
 * Connects LessonPreparationedRoomActivity to its layout. The back icon, the btn_tou button and
 * the classroom button are found under a root view, cast into the activity's fields, and their
 * taps are sent to onViewClicked. The list view is bound without a listener. unbind clears the
 * fields, detaches the three listeners, and throws if it is called again.
 */
package com.drararen.svc.activity.classroom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;
import com.drararen.svc.widght.ui.DeleteRecyclerView;

public class LessonPreparationedRoomActivity_ViewBinding implements Unbinder {
  private LessonPreparationedRoomActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View view7f090149;

  private View view7f09007b;

  private View view7f09006c;

  public LessonPreparationedRoomActivity_ViewBinding(LessonPreparationedRoomActivity target) {
    // With no root given, the lookup runs over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LessonPreparationedRoomActivity_ViewBinding(final LessonPreparationedRoomActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id cannot be
    // found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090149 = view;
    // Repeated taps are ignored until a runnable the listener posts to the main thread re-enables
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyClass = Utils.findRequiredViewAsType(source, R.id.rcy_class, "field 'rcyClass'", DeleteRecyclerView.class);
    // The btn_tou view is stored in the activity's btnSave field, and its clicks reach
    // onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.btn_tou, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_tou, "field 'btnSave'", Button.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_classRoom, "field 'btnClassRoom' and method 'onViewClicked'");
    target.btnClassRoom = Utils.castView(view, R.id.btn_classRoom, "field 'btnClassRoom'", Button.class);
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LessonPreparationedRoomActivity target = this.target;
    // Clearing the target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rcyClass = null;
    target.btnSave = null;
    target.btnClassRoom = null;

    // Removing the listeners drops each view's reference to the activity.
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
  }
}
