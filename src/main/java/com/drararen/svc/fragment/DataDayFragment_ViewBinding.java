/*
 * Connects DataDayFragment's annotated fields to views under a given root, and clears them again.
 * The constructor looks up each id in source, casts it to the field's type and assigns it on
 * target. The three clickable images also get a listener that forwards to onViewClicked, and those
 * views are kept in fields so unbind can detach the listeners. unbind may run only once: it nulls
 * target first, so a second call throws IllegalStateException.
 */
package com.drararen.svc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;
import com.drararen.svc.widght.ui.MotionCrcle;

import de.hdodenhof.circleimageview.CircleImageView;

public class DataDayFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here marks the bindings as already cleared.
   */
  private DataDayFragment target;

  /**
   * Kept together with the two fields below so unbind can remove each listener without looking the
   * view up again.
   */
  private View ivDayDataIconView;

  private View ivDayStatusIconView;

  private View ivHeadView;

  public DataDayFragment_ViewBinding(final DataDayFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, and it appears in the
    // error raised when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.iv_dayDataIcon, "field 'ivDayDataIcon' and method 'onViewClicked'");
    // castView fails with the field description if the found view is not an ImageView, so the id
    // and the field type must stay in step with the layout.
    target.ivDayDataIcon = Utils.castView(view, R.id.iv_dayDataIcon, "field 'ivDayDataIcon'", ImageView.class);
    ivDayDataIconView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the view to the
    // fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, and no reference to them
    // is kept here.
    target.tvDayData = Utils.findRequiredViewAsType(source, R.id.tv_dayData, "field 'tvDayData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dayStatusIcon, "field 'ivDayStatusIcon' and method 'onViewClicked'");
    target.ivDayStatusIcon = Utils.castView(view, R.id.iv_dayStatusIcon, "field 'ivDayStatusIcon'", ImageView.class);
    ivDayStatusIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDayStatus = Utils.findRequiredViewAsType(source, R.id.tv_dayStatus, "field 'tvDayStatus'", TextView.class);
    target.tvTimeLong = Utils.findRequiredViewAsType(source, R.id.tv_timeLong, "field 'tvTimeLong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The avatar is bound as a CircleImageView, so the layout must use that type for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llCount1 = Utils.findRequiredViewAsType(source, R.id.ll_count1, "field 'llCount1'", LinearLayout.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    target.mcDayData = Utils.findRequiredViewAsType(source, R.id.mc_dayData, "field 'mcDayData'", MotionCrcle.class);
    target.rcyMusicList = Utils.findRequiredViewAsType(source, R.id.rcy_musicList, "field 'rcyMusicList'", RecyclerView.class);
    target.rcy_count = Utils.findRequiredViewAsType(source, R.id.rcy_count, "field 'rcy_count'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    DataDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind is caught by the check above.
    this.target = null;

    target.ivDayDataIcon = null;
    target.tvDayData = null;
    target.ivDayStatusIcon = null;
    target.tvDayStatus = null;
    target.tvTimeLong = null;
    target.ivHead = null;
    target.tvLevel = null;
    target.tvName = null;
    target.tvCompany = null;
    target.llCount1 = null;
    target.ivMusic = null;
    target.tvProportion = null;
    target.mcDayData = null;
    target.rcyMusicList = null;
    target.rcy_count = null;
    target.tvDate = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    ivDayDataIconView.setOnClickListener(null);
    ivDayDataIconView = null;
    ivDayStatusIconView.setOnClickListener(null);
    ivDayStatusIconView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}
