/*
 * Connects CancelClassActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id and casts it into its field. The four clickable views get a listener
 * that forwards clicks to onViewClicked, which then switches on the view id. unbind reverses this
 * by nulling the fields and removing the listeners, and it may run only once.
 */
package com.drararen.svc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drararen.svc.R;

public class CancelClassActivity_ViewBinding implements Unbinder {
    private CancelClassActivity target;

    private View tvCallView;
    private View tvBackView;
    private View tvTicketView;
    private View btnCancelView;

    public CancelClassActivity_ViewBinding(CancelClassActivity target) {
        // Without an explicit root view, lookups search the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CancelClassActivity_ViewBinding(final CancelClassActivity target, View source) {
        this.target = target;

        // A required lookup throws, naming the field in its message, if the id is missing or the
        // view has another type. Layout ids and fields must therefore stay in step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
        target.rcyCancelClass = Utils.findRequiredViewAsType(source, R.id.rcy_cancelClass, "field 'rcyCancelClass'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        // Keeps the raw view so unbind can detach its listener later.
        tvCallView = view;
        // DebouncingOnClickListener ignores further clicks until a posted re-enable runs, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ticket, "field 'tvTicket' and method 'onViewClicked'");
        target.tvTicket = Utils.castView(view, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
        tvTicketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelClassActivity target = this.target;
        // A second unbind fails here, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.llWeek = null;
        target.rcyCancelClass = null;
        target.tvCall = null;
        target.tvBack = null;
        target.tvTicket = null;
        target.btnCancel = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbind.
        tvCallView.setOnClickListener(null);
        tvCallView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvTicketView.setOnClickListener(null);
        tvTicketView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
