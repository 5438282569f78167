// Stand-in for PullToRefresh's PullToRefreshLayout (com.jwenfeng.library.pulltorefresh), written from the app's callers.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling child. Pulling down while the child is at its top, past a threshold, calls
 * refresh(); pulling up while it is at its end calls loadMore(). The child stays shifted, with a
 * spinner in the gap, until finishRefresh() / finishLoadMore().
 */
public class PullToRefreshLayout extends FrameLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final int touchSlop;
    private final int trigger;
    private final ProgressBar progress;
    private BaseRefreshListener listener;
    private int state = IDLE;
    private float downY;
    private int pullDirection; // 1 pulling down, -1 pulling up, 0 none

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
        // A bare spinner takes the place of the library's header and footer views, which show text
        // as well as progress.
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            reset();
        }
    }

    public void finishLoadMore() {
        if (state == LOADING) {
            reset();
        }
    }

    /** The wrapped child: the last one, the spinner being first. */
    private View content() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !content.canScrollVertically(-1)) {
                    pullDirection = 1;
                } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
                    pullDirection = -1;
                }
                return pullDirection != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || state != IDLE) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                if (pullDirection == 0) {
                    pullDirection = dy > 0 ? 1 : -1;
                }
                float offset = pullDirection > 0 ? Math.max(0, Math.min(dy, 2 * trigger))
                        : Math.min(0, Math.max(dy, -2 * trigger));
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(content);
                return true;
            default:
                return true;
        }
    }

    private void release(View content) {
        float offset = content.getTranslationY();
        if (offset >= trigger && listener != null) {
            start(REFRESHING, trigger, Gravity.TOP);
            listener.refresh();
        } else if (offset <= -trigger && listener != null) {
            start(LOADING, -trigger, Gravity.BOTTOM);
            listener.loadMore();
        } else {
            content.animate().translationY(0).start();
        }
        pullDirection = 0;
    }

    private void start(int newState, int offset, int gravity) {
        state = newState;
        content().animate().translationY(offset).start();
        LayoutParams lp = (LayoutParams) progress.getLayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL | gravity;
        progress.setLayoutParams(lp);
        progress.setVisibility(VISIBLE);
    }

    private void reset() {
        state = IDLE;
        progress.setVisibility(GONE);
        View content = content();
        if (content != null) {
            content.animate().translationY(0).start();
        }
    }
}
