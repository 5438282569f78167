/*
 * Binds the views of a StudentInfoFragment layout to the fragment's fields with ButterKnife, and
 * wires thirteen clickable views to the fragment's single onViewClicked handler. The constructor
 * does all the work. It looks each view up under the given root and casts it to the field's type.
 * For clickable views it also attaches a debouncing listener and keeps the view in a private
 * field. unbind must be called once; after it the fragment's view fields are null and the
 * listeners are detached, so the fragment must not use those fields until a new binding is made.
 */
package com.drararen.svc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance links one fragment to one root view; binding a new root needs a new instance.
 */
public class StudentInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, so it doubles as the flag that shows
     * whether the binding is still live.
     */
    private StudentInfoFragment target;

    /**
     * Each clickable view is kept here as well as in the fragment's field, because unbind nulls
     * the fragment's fields before it detaches listeners and needs its own references to reach the
     * views.
     */
    private View view7f0902dc;
    private View view7f090153;
    private View view7f0902d5;
    private View view7f09022c;
    private View view7f09022d;
    private View view7f09022e;
    private View view7f09022f;
    private View view7f0902d9;
    private View view7f09021c;
    private View view7f09021b;
    private View view7f090219;
    private View view7f09021a;
    private View view7f090214;

    /**
     * Every lookup is required: if the id is missing under source or the view has the wrong class,
     * ButterKnife throws an IllegalStateException that quotes the field description. Fields
     * assigned before the failing lookup stay set on the fragment.
     */
    public StudentInfoFragment_ViewBinding(final StudentInfoFragment target, View source) {
        this.target = target;

        // Holder reused for each clickable view, so the same instance goes into the fragment
        // field, the kept reference and the listener.
        View view;
        // findRequiredViewAsType does lookup and cast in one call; it is used for views that only
        // show data and get no listener.
        target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_timeCount, "field 'tvTimeCount'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
        target.tvPresetTime = Utils.findRequiredViewAsType(source, R.id.tv_presetTime, "field 'tvPresetTime'", TextView.class);
        // Clickable views are found as plain View and then cast separately, so one lookup serves
        // both the typed field and the listener. The description names both the field and the
        // method, so a failure points at either one.
        view = Utils.findRequiredView(source, R.id.tv_clockHistory, "field 'tvClockHistory' and method 'onViewClicked'");
        target.tvClockHistory = Utils.castView(view, R.id.tv_clockHistory, "field 'tvClockHistory'", TextView.class);
        view7f0902dc = view;
        // DebouncingOnClickListener drops any further debounced click until its reset runs on the
        // main thread, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the constructor's target, not this.target, so it keeps
                // calling the fragment after unbind clears the field. All thirteen views share
                // this handler, which can tell them apart only by v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        view7f090153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvYearCompany = Utils.findRequiredViewAsType(source, R.id.tv_yearCompany, "field 'tvYearCompany'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_callHelp, "field 'tvCallHelp' and method 'onViewClicked'");
        target.tvCallHelp = Utils.castView(view, R.id.tv_callHelp, "field 'tvCallHelp'", TextView.class);
        view7f0902d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_total1, "field 'rlTotal1' and method 'onViewClicked'");
        target.rlTotal1 = Utils.castView(view, R.id.rl_total1, "field 'rlTotal1'", RelativeLayout.class);
        view7f09022c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_total2, "field 'rlTotal2' and method 'onViewClicked'");
        target.rlTotal2 = Utils.castView(view, R.id.rl_total2, "field 'rlTotal2'", RelativeLayout.class);
        view7f09022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_total3, "field 'rlTotal3' and method 'onViewClicked'");
        target.rlTotal3 = Utils.castView(view, R.id.rl_total3, "field 'rlTotal3'", RelativeLayout.class);
        view7f09022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_total4, "field 'rlTotal4' and method 'onViewClicked'");
        target.rlTotal4 = Utils.castView(view, R.id.rl_total4, "field 'rlTotal4'", RelativeLayout.class);
        view7f09022f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvWk1 to tvWk4 only show data; unlike rlTotal1 to rlTotal4 above, they get no listener.
        target.tvWk1 = Utils.findRequiredViewAsType(source, R.id.tv_wk1, "field 'tvWk1'", TextView.class);
        target.tvWk2 = Utils.findRequiredViewAsType(source, R.id.tv_wk2, "field 'tvWk2'", TextView.class);
        target.tvWk3 = Utils.findRequiredViewAsType(source, R.id.tv_wk3, "field 'tvWk3'", TextView.class);
        target.tvWk4 = Utils.findRequiredViewAsType(source, R.id.tv_wk4, "field 'tvWk4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_classTable, "field 'tvClassTable' and method 'onViewClicked'");
        target.tvClassTable = Utils.castView(view, R.id.tv_classTable, "field 'tvClassTable'", TextView.class);
        view7f0902d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_classTime, "field 'tvClassTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_classChange, "field 'rlClassChange' and method 'onViewClicked'");
        target.rlClassChange = Utils.castView(view, R.id.rl_classChange, "field 'rlClassChange'", RelativeLayout.class);
        view7f09021c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_classCancel, "field 'rlClassCancel' and method 'onViewClicked'");
        target.rlClassCancel = Utils.castView(view, R.id.rl_classCancel, "field 'rlClassCancel'", RelativeLayout.class);
        view7f09021b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_callParent, "field 'rlCallParent' and method 'onViewClicked'");
        target.rlCallParent = Utils.castView(view, R.id.rl_callParent, "field 'rlCallParent'", RelativeLayout.class);
        view7f090219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_checkInfo, "field 'rlCheckInfo' and method 'onViewClicked'");
        target.rlCheckInfo = Utils.castView(view, R.id.rl_checkInfo, "field 'rlCheckInfo'", RelativeLayout.class);
        view7f09021a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btnAdd is typed as TextView here, so the layout view with this id must be a TextView or
        // a subclass of it.
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        // week1 to week4 are bound as plain View with no cast, so any view type in the layout is
        // accepted for these ids.
        target.week1 = Utils.findRequiredView(source, R.id.week1, "field 'week1'");
        target.week2 = Utils.findRequiredView(source, R.id.week2, "field 'week2'");
        target.week3 = Utils.findRequiredView(source, R.id.week3, "field 'week3'");
        target.week4 = Utils.findRequiredView(source, R.id.week4, "field 'week4'");
        target.ivClassIcon = Utils.findRequiredViewAsType(source, R.id.ivClassIcon, "field 'ivClassIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
        target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        view7f090214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.iconNum = Utils.findRequiredViewAsType(source, R.id.icon_num, "field 'iconNum'", CardView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local so the fields can still be cleared after this.target is
        // nulled.
        StudentInfoFragment target = this.target;
        // Calling unbind twice throws, because the first call left this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each bound field drops the fragment's hold on the view hierarchy, so the views
        // can be collected while the fragment instance lives on. Any field added to the
        // constructor needs a matching line here, or it keeps its old view.
        target.tvTimeCount = null;
        target.textView = null;
        target.tvPercentage = null;
        target.tvPresetTime = null;
        target.tvClockHistory = null;
        target.ivHead = null;
        target.tvYear = null;
        target.tvYearCompany = null;
        target.tvStatus = null;
        target.tvPlace = null;
        target.tvCallHelp = null;
        target.rlTotal1 = null;
        target.rlTotal2 = null;
        target.rlTotal3 = null;
        target.rlTotal4 = null;
        target.tvWk1 = null;
        target.tvWk2 = null;
        target.tvWk3 = null;
        target.tvWk4 = null;
        target.tvClassTable = null;
        target.tvClassTime = null;
        target.rlClassChange = null;
        target.rlClassCancel = null;
        target.rlCallParent = null;
        target.rlCheckInfo = null;
        target.btnAdd = null;
        target.userName = null;
        target.week1 = null;
        target.week2 = null;
        target.week3 = null;
        target.week4 = null;
        target.ivClassIcon = null;
        target.rlAdd = null;
        target.text = null;
        target.iconNum = null;

        // Removing listeners through the kept references detaches the anonymous listeners, which
        // capture the fragment, so the views no longer point back to it. Each kept reference is
        // then nulled in turn.
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
        view7f0902d5.setOnClickListener(null);
        view7f0902d5 = null;
        view7f09022c.setOnClickListener(null);
        view7f09022c = null;
        view7f09022d.setOnClickListener(null);
        view7f09022d = null;
        view7f09022e.setOnClickListener(null);
        view7f09022e = null;
        view7f09022f.setOnClickListener(null);
        view7f09022f = null;
        view7f0902d9.setOnClickListener(null);
        view7f0902d9 = null;
        view7f09021c.setOnClickListener(null);
        view7f09021c = null;
        view7f09021b.setOnClickListener(null);
        view7f09021b = null;
        view7f090219.setOnClickListener(null);
        view7f090219 = null;
        view7f09021a.setOnClickListener(null);
        view7f09021a = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
    }
}
