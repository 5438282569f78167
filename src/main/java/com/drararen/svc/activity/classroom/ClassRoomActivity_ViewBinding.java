/*
 * Wires the classroom screen's layout to a ClassRoomActivity using ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id inside a root view, casts it to the
 * type of the matching activity field and stores it there. For 34 of those views it also keeps its
 * own reference and installs a debouncing click listener that forwards to the activity's single
 * onViewClicked(View) handler. unbind() reverses this: it nulls every activity field it set,
 * detaches each listener and drops its own references, and refuses to run a second time. The
 * activity must call unbind() no more than once, after binding and before it is discarded.
 */
package com.drararen.svc.activity.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;
import com.drararen.svc.view.NoScrollViewPager;

/**
 * Holds the bound activity plus one private reference per clickable view, so that unbind() can
 * still reach those views after it has nulled the activity's own fields.
 */
public class ClassRoomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). unbind() uses a null value here to detect
   * a second call.
   */
  private ClassRoomActivity target;

  /**
   * view1 through view34 each hold one view that got a click listener, in binding order. view1 is
   * iv_head and view34 is audio_card. Views that are bound only as fields, such as rl_title, have
   * no slot here because they have no listener to remove.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  private View view14;

  private View view15;

  private View view16;

  private View view17;

  private View view18;

  private View view19;

  private View view20;

  private View view21;

  private View view22;

  private View view23;

  private View view24;

  private View view25;

  private View view26;

  private View view27;

  private View view28;

  private View view29;

  private View view30;

  private View view31;

  private View view32;

  private View view33;

  private View view34;

  /**
   * Binds against the activity's whole window. The activity's layout must already be inflated into
   * the window, for example through setContentView, or the first required lookup fails.
   */
  public ClassRoomActivity_ViewBinding(ClassRoomActivity target) {
    // The decor view is the root of the window hierarchy, so any id in the content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups here decides which missing id is reported first. It does not change the
   * result when every id is present. Any missing id or wrong view type ends binding with an
   * exception, leaving the activity's fields set only up to the view that failed.
   */
  public ClassRoomActivity_ViewBinding(final ClassRoomActivity target, View source) {
    // Stored first so that unbind() can find the activity even though this constructor only
    // returns normally after all views have bound.
    this.target = target;

    // Reused scratch variable. Each clickable view is looked up once, then cast, remembered and
    // given a listener through this same reference.
    View view;
    // findRequiredView throws if R.id.iv_head is absent. The description string names both the
    // field and the click method, so the error shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView checks the view against ImageView and reports the field name if the type does not
    // match. The lookup and the cast are split so that the uncast view can be kept for listener
    // removal.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // Kept here because unbind() nulls target.ivHead before it clears listeners, so it needs this
    // separate reference.
    view1 = view;
    // DebouncingOnClickListener passes a click to doClick only when no earlier click is still
    // pending in the same main-thread pass. Its enabled flag is shared by all such listeners, so a
    // second tap on any of these 34 views in that window is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the 34 listeners calls the same handler. The View argument, here the ivHead view
        // itself, is the only thing that tells onViewClicked which control was tapped.
        target.onViewClicked(v);
      }
    });
    // Bound only as a typed field with no listener. findRequiredViewAsType does the lookup and the
    // cast in one step because nothing else needs the raw view.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_last, "field 'llLast' and method 'onViewClicked'");
    target.llLast = Utils.castView(view, R.id.ll_last, "field 'llLast'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paint, "field 'llPaint' and method 'onViewClicked'");
    target.llPaint = Utils.castView(view, R.id.ll_paint, "field 'llPaint'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A RelativeLayout container gets a listener here as well, so taps on any part of it that does
    // not handle its own clicks reach onViewClicked with the rl_foot view.
    view = Utils.findRequiredView(source, R.id.rl_foot, "field 'rlFoot' and method 'onViewClicked'");
    target.rlFoot = Utils.castView(view, R.id.rl_foot, "field 'rlFoot'", RelativeLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_footCenter is bound without a click handler, even though its sibling rl_foot has one.
    target.rlFootCenter = Utils.findRequiredViewAsType(source, R.id.rl_footCenter, "field 'rlFootCenter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opened, "field 'rlOpened' and method 'onViewClicked'");
    target.rlOpened = Utils.castView(view, R.id.rl_opened, "field 'rlOpened'", RelativeLayout.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searchMusic, "field 'llSearchMusic' and method 'onViewClicked'");
    target.llSearchMusic = Utils.castView(view, R.id.ll_searchMusic, "field 'llSearchMusic'", LinearLayout.class);
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is only bound here. Its adapter and layout manager must be set elsewhere
    // before it can show items.
    target.rcyMusicSort = Utils.findRequiredViewAsType(source, R.id.rcy_musicSort, "field 'rcyMusicSort'", RecyclerView.class);
    target.paintText = Utils.findRequiredViewAsType(source, R.id.paint_text, "field 'paintText'", TextView.class);
    target.noClassesTitle = Utils.findRequiredViewAsType(source, R.id.no_classes_title, "field 'noClassesTitle'", TextView.class);
    // exit is bound as a CardView without a listener. Only the neighbouring cards wait, offline
    // and call_students are routed to onViewClicked.
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", CardView.class);
    // wait goes through the same find, cast, remember and listen sequence as every clickable view,
    // and is stored in view12.
    view = Utils.findRequiredView(source, R.id.wait, "field 'wait' and method 'onViewClicked'");
    target.wait = Utils.castView(view, R.id.wait, "field 'wait'", CardView.class);
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.offline, "field 'offline' and method 'onViewClicked'");
    target.offline = Utils.castView(view, R.id.offline, "field 'offline'", CardView.class);
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_students, "field 'callStudents' and method 'onViewClicked'");
    target.callStudents = Utils.castView(view, R.id.call_students, "field 'callStudents'", CardView.class);
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // no_classes and its title are bound as plain fields. Showing or hiding them is left to the
    // activity.
    target.noClasses = Utils.findRequiredViewAsType(source, R.id.no_classes, "field 'noClasses'", RelativeLayout.class);
    target.tvMusicSort = Utils.findRequiredViewAsType(source, R.id.tv_musicSort, "field 'tvMusicSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_savedMusic, "field 'btnSavedMusic' and method 'onViewClicked'");
    target.btnSavedMusic = Utils.castView(view, R.id.btn_savedMusic, "field 'btnSavedMusic'", TextView.class);
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_newMusic, "field 'btnNewMusic' and method 'onViewClicked'");
    target.btnNewMusic = Utils.castView(view, R.id.btn_newMusic, "field 'btnNewMusic'", TextView.class);
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // constraintLayout1 and time are looked up as typed fields with no click routing.
    target.constraintLayout1 = Utils.findRequiredViewAsType(source, R.id.constraintLayout1, "field 'constraintLayout1'", ConstraintLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The field name differs from the id. The layout id is cdVideoT, and the description string
    // reports myCardView.
    target.myCardView = Utils.findRequiredViewAsType(source, R.id.cdVideoT, "field 'myCardView'", CardView.class);
    // Same id and field mismatch as above: id tvVideo fills the field mySurfaceTitle.
    target.mySurfaceTitle = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'mySurfaceTitle'", TextView.class);
    // The view is cast to the project's NoScrollViewPager. A plain ViewPager placed under
    // iv_music_vp in the layout would fail this cast.
    target.ivMusicVp = Utils.findRequiredViewAsType(source, R.id.iv_music_vp, "field 'ivMusicVp'", NoScrollViewPager.class);
    // bg_view is the only clickable binding with no castView step. The raw View is assigned
    // directly, so the field is typed as View and any view class in the layout fits.
    view = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView' and method 'onViewClicked'");
    target.bgView = view;
    view18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    // edit is bound as a TextView. Since castView checks against TextView, an EditText in the
    // layout would also pass.
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    view19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_pull has no listener, while iv_pull1 further down does.
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gentan, "field 'gentan' and method 'onViewClicked'");
    target.gentan = Utils.castView(view, R.id.gentan, "field 'gentan'", CardView.class);
    view20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenshots, "field 'screenshots' and method 'onViewClicked'");
    target.screenshots = Utils.castView(view, R.id.screenshots, "field 'screenshots'", CardView.class);
    view21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The camera ImageView itself is not clickable. Taps are handled through camera_card, which is
    // bound further down as view31.
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.screen, "field 'screen' and method 'onViewClicked'");
    target.screen = Utils.castView(view, R.id.screen, "field 'screen'", TextView.class);
    view22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next group of layouts is bound for the activity to show, hide or fill, with no click
    // routing.
    target.videoRelative = Utils.findRequiredViewAsType(source, R.id.video_relative, "field 'videoRelative'", RelativeLayout.class);
    target.othershu = Utils.findRequiredViewAsType(source, R.id.othershu, "field 'othershu'", RelativeLayout.class);
    target.mineshu = Utils.findRequiredViewAsType(source, R.id.mineshu, "field 'mineshu'", RelativeLayout.class);
    target.cdVideoTshu = Utils.findRequiredViewAsType(source, R.id.cdVideoTshu, "field 'cdVideoTshu'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_pull1, "field 'ivPull1' and method 'onViewClicked'");
    target.ivPull1 = Utils.castView(view, R.id.iv_pull1, "field 'ivPull1'", ImageView.class);
    view23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMine = Utils.findRequiredViewAsType(source, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
    // ll_view and rl_ctr keep the id's underscore spelling as their field names. Both the field
    // and the description string use that form.
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.rl_ctr = Utils.findRequiredViewAsType(source, R.id.rl_ctr, "field 'rl_ctr'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlCtrMine = Utils.findRequiredViewAsType(source, R.id.rl_ctrMine, "field 'rlCtrMine'", RelativeLayout.class);
    // exitgentan goes through the same find, cast, remember and listen steps, stored in view24.
    view = Utils.findRequiredView(source, R.id.exitgentan, "field 'exitgentan' and method 'onViewClicked'");
    target.exitgentan = Utils.castView(view, R.id.exitgentan, "field 'exitgentan'", CardView.class);
    view24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_close, "field 'selectClose' and method 'onViewClicked'");
    target.selectClose = Utils.castView(view, R.id.select_close, "field 'selectClose'", ImageView.class);
    view25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_course_ware, "field 'historyCourseWare' and method 'onViewClicked'");
    target.historyCourseWare = Utils.castView(view, R.id.history_course_ware, "field 'historyCourseWare'", CardView.class);
    view26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_course_ware, "field 'realCourseWare' and method 'onViewClicked'");
    target.realCourseWare = Utils.castView(view, R.id.real_course_ware, "field 'realCourseWare'", CardView.class);
    view27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // select_course_ware and relative_text are bound as plain containers. Only the cards inside
    // the selection, history_course_ware and real_course_ware, carry listeners.
    target.selectCourseWare = Utils.findRequiredViewAsType(source, R.id.select_course_ware, "field 'selectCourseWare'", RelativeLayout.class);
    target.relativeText = Utils.findRequiredViewAsType(source, R.id.relative_text, "field 'relativeText'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.a_single, "field 'aSingle' and method 'onViewClicked'");
    target.aSingle = Utils.castView(view, R.id.a_single, "field 'aSingle'", CardView.class);
    view28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hengping, "field 'hengping' and method 'onViewClicked'");
    target.hengping = Utils.castView(view, R.id.hengping, "field 'hengping'", CardView.class);
    view29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shuping_screen, "field 'shupingScreen' and method 'onViewClicked'");
    target.shupingScreen = Utils.castView(view, R.id.shuping_screen, "field 'shupingScreen'", CardView.class);
    view30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // shuping_button is a LinearLayout bound without a listener, unlike the shuping_screen and
    // shuping2 cards around it.
    target.shupingButton = Utils.findRequiredViewAsType(source, R.id.shuping_button, "field 'shupingButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.camera_card, "field 'cameraCard' and method 'onViewClicked'");
    target.cameraCard = Utils.castView(view, R.id.camera_card, "field 'cameraCard'", CardView.class);
    view31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_classRoom, "field 'exitClassRoom' and method 'onViewClicked'");
    target.exitClassRoom = Utils.castView(view, R.id.exit_classRoom, "field 'exitClassRoom'", TextView.class);
    view32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shuping2, "field 'shuping2' and method 'onViewClicked'");
    target.shuping2 = Utils.castView(view, R.id.shuping2, "field 'shuping2'", CardView.class);
    view33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // camera_state, audio and audio_state are display-only fields. Their taps are not forwarded.
    target.cameraState = Utils.findRequiredViewAsType(source, R.id.camera_state, "field 'cameraState'", TextView.class);
    target.audio = Utils.findRequiredViewAsType(source, R.id.audio, "field 'audio'", ImageView.class);
    target.audioState = Utils.findRequiredViewAsType(source, R.id.audio_state, "field 'audioState'", TextView.class);
    // audio_card is the last and 34th clickable view. If binding gets this far, every listener
    // slot from view1 to view34 is non-null.
    view = Utils.findRequiredView(source, R.id.audio_card, "field 'audioCard' and method 'onViewClicked'");
    target.audioCard = Utils.castView(view, R.id.audio_card, "field 'audioCard'", CardView.class);
    view34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor's work. After this call, the bound fields of the activity are null and
   * none of the 34 views calls back into it.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can keep working
    // with the activity.
    ClassRoomActivity target = this.target;
    // A second unbind() finds null here and throws rather than silently doing nothing. The same
    // check fires if the constructor failed partway, because the flag is then never reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeated call is still
    // rejected.
    this.target = null;

    // Nulls the same 64 activity fields the constructor assigned. Code in the activity that reads
    // one of them after unbind() gets null.
    target.ivHead = null;
    target.rlTitle = null;
    target.llLast = null;
    target.llPaint = null;
    target.llNext = null;
    target.llSearch = null;
    target.rlFoot = null;
    target.rlFootCenter = null;
    target.ivOpen = null;
    target.tvStart = null;
    target.rlOpened = null;
    target.ivClose = null;
    target.llSearchMusic = null;
    target.rcyMusicSort = null;
    target.paintText = null;
    target.noClassesTitle = null;
    target.exit = null;
    target.wait = null;
    target.offline = null;
    target.callStudents = null;
    target.noClasses = null;
    target.tvMusicSort = null;
    target.btnCancel = null;
    target.btnSavedMusic = null;
    target.btnNewMusic = null;
    target.constraintLayout1 = null;
    target.time = null;
    target.myCardView = null;
    target.mySurfaceTitle = null;
    target.ivMusicVp = null;
    // bgView is cleared like the typed fields, although it was stored as a plain View.
    target.bgView = null;
    target.edit = null;
    target.ivPull = null;
    target.gentan = null;
    target.screenshots = null;
    target.camera = null;
    target.screen = null;
    target.videoRelative = null;
    target.othershu = null;
    target.mineshu = null;
    target.cdVideoTshu = null;
    target.ivPull1 = null;
    target.rlMine = null;
    target.ll_view = null;
    target.rl_ctr = null;
    target.tvName = null;
    target.rlCtrMine = null;
    target.exitgentan = null;
    target.selectClose = null;
    target.historyCourseWare = null;
    target.realCourseWare = null;
    target.selectCourseWare = null;
    target.relativeText = null;
    target.aSingle = null;
    target.hengping = null;
    target.shupingScreen = null;
    target.shupingButton = null;
    target.cameraCard = null;
    target.exitClassRoom = null;
    target.shuping2 = null;
    target.cameraState = null;
    target.audio = null;
    target.audioState = null;
    // Last field assignment. From here on only this binder's own references still point at the
    // clickable views.
    target.audioCard = null;

    // Each anonymous listener holds the final target parameter from the constructor. Removing it
    // stops a view that outlives the activity from keeping the activity alive or calling
    // onViewClicked on it.
    view1.setOnClickListener(null);
    // The binder's own reference is dropped after its listener is removed. Dropping it first would
    // lose the only handle left to the view, because target.ivHead is already null.
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
    view18.setOnClickListener(null);
    view18 = null;
    view19.setOnClickListener(null);
    view19 = null;
    view20.setOnClickListener(null);
    view20 = null;
    view21.setOnClickListener(null);
    view21 = null;
    view22.setOnClickListener(null);
    view22 = null;
    view23.setOnClickListener(null);
    view23 = null;
    view24.setOnClickListener(null);
    view24 = null;
    view25.setOnClickListener(null);
    view25 = null;
    view26.setOnClickListener(null);
    view26 = null;
    view27.setOnClickListener(null);
    view27 = null;
    view28.setOnClickListener(null);
    view28 = null;
    view29.setOnClickListener(null);
    view29 = null;
    view30.setOnClickListener(null);
    view30 = null;
    view31.setOnClickListener(null);
    view31 = null;
    view32.setOnClickListener(null);
    view32 = null;
    view33.setOnClickListener(null);
    view33 = null;
    // The last slot, audio_card. Each slot from view1 here is dereferenced without a null check,
    // so this sequence depends on the constructor having filled every one.
    view34.setOnClickListener(null);
    view34 = null;
  }
}
