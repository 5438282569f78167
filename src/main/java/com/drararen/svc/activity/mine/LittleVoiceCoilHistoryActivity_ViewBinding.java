/*
 * Binds LittleVoiceCoilHistoryActivity's history RecyclerView and routes debounced clicks on the
 * back icon to onViewClicked. The back icon's view is kept so that unbind can detach its listener
 * after nulling the field. unbind can run once; a second call throws.
 */
package com.drararen.svc.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class LittleVoiceCoilHistoryActivity_ViewBinding implements Unbinder {
  private LittleVoiceCoilHistoryActivity target;

  private View ivBackView;

  public LittleVoiceCoilHistoryActivity_ViewBinding(LittleVoiceCoilHistoryActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LittleVoiceCoilHistoryActivity_ViewBinding(final LittleVoiceCoilHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if history_list is missing from the layout or is not a RecyclerView.
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LittleVoiceCoilHistoryActivity target = this.target;
    // Clearing target before the rest makes any second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyList = null;

    // Removing the listener drops its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
