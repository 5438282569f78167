/*
 * Connects LessonPreparationRoomActivity to its layout. Each view is found by id under a root view
 * and cast into the activity's field, and taps on the back icon, Save and the classroom button are
 * sent to onViewClicked. unbind undoes this by clearing the fields and detaching the listeners. A
 * second call to unbind throws.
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

public class LessonPreparationRoomActivity_ViewBinding implements Unbinder {
  private LessonPreparationRoomActivity target;

  /**
   * These three clickable views are kept so that unbind can detach their listeners. The list view
   * has no click binding here, so it needs no such field.
   */
  private View view7f090149;

  private View view7f090078;

  private View view7f09006c;

  public LessonPreparationRoomActivity_ViewBinding(LessonPreparationRoomActivity target) {
    // The window's decor view is used as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LessonPreparationRoomActivity_ViewBinding(final LessonPreparationRoomActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView fails when the id is absent, and the description names the
    // field and method in its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090149 = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the main thread
    // has reset it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the view is bound here. The activity's initView sets its item listeners.
    target.rcyClass = Utils.findRequiredViewAsType(source, R.id.rcy_class, "field 'rcyClass'", DeleteRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f090078 = view;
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
    LessonPreparationRoomActivity target = this.target;
    // The target is cleared before the views are released, so a repeated unbind reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rcyClass = null;
    target.btnSave = null;
    target.btnClassRoom = null;

    // Detaching stops each view from holding a listener that references the activity.
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
  }
}
