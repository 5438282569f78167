/*
 * Connects AssignWorkActivity to its layout. The constructor finds each required view under the
 * given root, stores it in the activity's field, and routes clicks on the back, search, photo and
 * preparation-room views to onViewClicked through debouncing listeners. It keeps its own
 * references to the clicked views so unbind can detach their listeners and clear the activity's
 * fields. unbind works once; a second call throws.
 */
package com.drararen.svc.activity.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class AssignWorkActivity_ViewBinding implements Unbinder {
  private AssignWorkActivity target;

  private View ivBackView;

  private View llSearchView;

  private View ivPhotoView;

  private View btnLessonPreparationRoomView;

  public AssignWorkActivity_ViewBinding(AssignWorkActivity target) {
    // The one-argument form uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public AssignWorkActivity_ViewBinding(final AssignWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list only needs a field and no click handling, so it is found and cast in one step.
    target.rcyAssignWork = Utils.findRequiredViewAsType(source, R.id.rcy_assignWork, "field 'rcyAssignWork'", RecyclerView.class);
    // The preparation-room button has no field in the activity, only a click handler, so only this
    // binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.btn_lessonPreparationRoom, "method 'onViewClicked'");
    btnLessonPreparationRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssignWorkActivity target = this.target;
    // target is nulled on the first call, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llSearch = null;
    target.ivPhoto = null;
    target.rcyAssignWork = null;

    // Clearing each listener drops the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    btnLessonPreparationRoomView.setOnClickListener(null);
    btnLessonPreparationRoomView = null;
  }
}
