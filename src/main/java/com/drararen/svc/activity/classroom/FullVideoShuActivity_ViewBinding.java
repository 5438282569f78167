/*
 * Connects FullVideoShuActivity to its layout: the constructors look up each view by id, store it
 * in the activity's fields and send clicks to the activity's onViewClicked. Five views get click
 * listeners and are also kept in this object so unbind can remove them; the other views are only
 * assigned. unbind may run once, after which the activity's view fields are null.
 */
package com.drararen.svc.activity.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class FullVideoShuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private FullVideoShuActivity target;

  /**
   * Each of these five view fields exists only so unbind can clear the listener set on that view.
   */
  private View tvVideoView;

  private View flVideoT2View;

  private View cameraCardView;

  private View audioCardView;

  private View fanhuiView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public FullVideoShuActivity_ViewBinding(FullVideoShuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullVideoShuActivity_ViewBinding(final FullVideoShuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and castView throws when the
    // view has another type; the description strings are what those errors report.
    view = Utils.findRequiredView(source, R.id.tvVideo, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending,
    // then passes the view on; onViewClicked chooses what to do by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // With no click handler, lookup and cast happen in one call and the view is not kept here.
    target.flVideoT = Utils.findRequiredViewAsType(source, R.id.flVideoT, "field 'flVideoT'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.flVideoT2, "field 'flVideoT2' and method 'onViewClicked'");
    target.flVideoT2 = Utils.castView(view, R.id.flVideoT2, "field 'flVideoT2'", RelativeLayout.class);
    flVideoT2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", ImageView.class);
    target.cameraState = Utils.findRequiredViewAsType(source, R.id.camera_state, "field 'cameraState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.camera_card, "field 'cameraCard' and method 'onViewClicked'");
    target.cameraCard = Utils.castView(view, R.id.camera_card, "field 'cameraCard'", CardView.class);
    cameraCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audio = Utils.findRequiredViewAsType(source, R.id.audio, "field 'audio'", ImageView.class);
    target.audioState = Utils.findRequiredViewAsType(source, R.id.audio_state, "field 'audioState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_card, "field 'audioCard' and method 'onViewClicked'");
    target.audioCard = Utils.castView(view, R.id.audio_card, "field 'audioCard'", CardView.class);
    audioCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", CardView.class);
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullVideoShuActivity target = this.target;
    // A second call throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object lives on.
    target.tvVideo = null;
    target.flVideoT = null;
    target.flVideoT2 = null;
    target.camera = null;
    target.cameraState = null;
    target.cameraCard = null;
    target.audio = null;
    target.audioState = null;
    target.audioCard = null;
    target.fanhui = null;

    // Clearing the listeners stops later clicks from reaching an activity that has been unbound.
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    flVideoT2View.setOnClickListener(null);
    flVideoT2View = null;
    cameraCardView.setOnClickListener(null);
    cameraCardView = null;
    audioCardView.setOnClickListener(null);
    audioCardView = null;
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
  }
}
