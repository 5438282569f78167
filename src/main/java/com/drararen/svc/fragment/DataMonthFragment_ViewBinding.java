/*
 * Binds DataMonthFragment's title TextView and list RecyclerView from a root view and nulls them
 * on unbind. Each lookup fails with the quoted field description if its id is missing or has the
 * wrong type.
 */
package com.drararen.svc.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class DataMonthFragment_ViewBinding implements Unbinder {
  private DataMonthFragment target;

  public DataMonthFragment_ViewBinding(DataMonthFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcyMusicList = Utils.findRequiredViewAsType(source, R.id.rcy_musicList, "field 'rcyMusicList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DataMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently running again.
    this.target = null;

    target.tvTitle = null;
    target.rcyMusicList = null;
  }
}
