/*
 * ButterKnife binding for NewCoursewarePhotograph. It finds pic_list, iv_back, delete and push and
 * stores them in the activity's fields. The last three also get debounced listeners that forward
 * to onViewClicked. unbind nulls those fields, detaches the listeners and throws if called twice.
 */
package com.drararen.svc.activity.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class NewCoursewarePhotograph_ViewBinding implements Unbinder {
  private NewCoursewarePhotograph target;

  /**
   * The view references are kept only so unbind can remove the click listeners it installed.
   */
  private View view7f090149;

  private View view7f0900cc;

  private View view7f0901f2;

  public NewCoursewarePhotograph_ViewBinding(NewCoursewarePhotograph target) {
    // Binds against the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public NewCoursewarePhotograph_ViewBinding(final NewCoursewarePhotograph target, View source) {
    this.target = target;

    View view;
    // The picture grid is bound as a field only, with no listener, because its clicks go through
    // the adapter's item listener.
    target.picList = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'picList'", RecyclerView.class);
    // The same view serves as the ivBack field and as a click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090149 = view;
    // Debouncing drops repeated taps until the first has been handled, so one tap causes only one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "field 'push' and method 'onViewClicked'");
    target.push = Utils.castView(view, R.id.push, "field 'push'", TextView.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCoursewarePhotograph target = this.target;
    // Guards against a double unbind: target is nulled below, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picList = null;
    target.ivBack = null;
    target.delete = null;
    target.push = null;

    // Detaching the listeners removes their captured reference to the activity, so the activity
    // can be collected after unbind.
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
  }
}
