/*
 * Binds IndexPageActivity's next view and rlIndexPage layout from the window's decor view and
 * routes debounced clicks on next to the no-argument onViewClicked. unbind clears both fields and
 * the listener. It throws if called after the bindings are already cleared.
 */
package com.drararen.svc.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class IndexPageActivity_ViewBinding implements Unbinder {
  private IndexPageActivity target;

  private View nextView;

  public IndexPageActivity_ViewBinding(IndexPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndexPageActivity_ViewBinding(final IndexPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    // The field is declared as a plain View, so no cast is needed.
    target.next = view;
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.rlIndexPage = Utils.findRequiredViewAsType(source, R.id.rl_indexPage, "field 'rlIndexPage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IndexPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.rlIndexPage = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
