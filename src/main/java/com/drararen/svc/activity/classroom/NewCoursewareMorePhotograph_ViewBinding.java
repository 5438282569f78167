/*
 * ButterKnife binding for NewCoursewarePhotograph. The constructor puts the pic_list and delete
 * views into the activity's fields and attaches debounced listeners to delete, iv_back and photo,
 * and each listener forwards to onViewClicked. unbind clears those fields and listeners, and a
 * second call throws.
 */
package com.drararen.svc.activity.classroom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class NewCoursewareMorePhotograph_ViewBinding implements Unbinder {
  private NewCoursewareMorePhotograph target;

  /**
   * The clicked views are held here only so unbind can detach their listeners. iv_back and photo
   * have no field in the activity, so this is their only reference.
   */
  private View view7f0900cc;

  private View view7f090149;

  private View view7f0901da;

  public NewCoursewareMorePhotograph_ViewBinding(NewCoursewareMorePhotograph target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NewCoursewareMorePhotograph_ViewBinding(final NewCoursewareMorePhotograph target,
      View source) {
    this.target = target;

    View view;
    target.picList = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'picList'", RecyclerView.class);
    // The description text is only used in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view7f0900cc = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap cannot run delete or back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "method 'onViewClicked'");
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCoursewareMorePhotograph target = this.target;
    // A second unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picList = null;
    target.delete = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the
    // activity can be garbage-collected.
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
  }
}
