package com.drararen.svc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drararen.svc.model.PaletteBean;
import com.drararen.svc.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing surface over a score page. Each finished stroke is kept, handed to the
 * PathSendListener as a PaletteBean (points in this view's pixels; a point's state is
 * STATE_DRAW for the pen, STATE_ERASER for the eraser) and its bounds are reported to the
 * CreatEditView, if one is set. Strokes keep their index: undo() only hides one, delete(int) takes
 * one out.
 */
public class PaletteView extends View {
    public enum Mode {NOTEDITABLE, DRAW, ERASER}

    public static final int STATE_DRAW = 0;
    public static final int STATE_ERASER = 1;

    private final List<PaletteBean> strokes = new ArrayList<>();
    private final List<Boolean> hidden = new ArrayList<>();
    private final Paint penPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Mode mode = Mode.NOTEDITABLE;
    private PaletteBean current;
    private PathSendListener pathSendListener;
    private CreatEditView creatEditView;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setColor(Color.RED);
        penPaint.setStrokeWidth(DpUtils.dip2px(context, 2));
        eraserPaint.set(penPaint);
        eraserPaint.setStrokeWidth(DpUtils.dip2px(context, 16));
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPathSendListener(PathSendListener pathSendListener) {
        this.pathSendListener = pathSendListener;
    }

    /**
     * Receives the bounds of each finished stroke.
     */
    public void setCreatEditView(CreatEditView creatEditView) {
        this.creatEditView = creatEditView;
    }

    /**
     * Hides the newest stroke still shown. It keeps its index, so later indexes stay valid.
     */
    public void undo() {
        for (int i = hidden.size() - 1; i >= 0; i--) {
            if (!hidden.get(i)) {
                hidden.set(i, true);
                invalidate();
                return;
            }
        }
    }

    /**
     * Takes stroke index out; the strokes after it move down by one.
     */
    public void delete(int index) {
        strokes.remove(index);
        hidden.remove(index);
        invalidate();
    }

    /**
     * Adds a saved stroke and redraws.
     */
    public void setPath(PaletteBean paletteBean) {
        strokes.add(paletteBean);
        hidden.add(false);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.NOTEDITABLE) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch on a box or bar of the text layer (same place and size) is left to it.
                if (creatEditView instanceof TextViewGroup && ((TextViewGroup) creatEditView).hasChildAt(x, y)) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                current = new PaletteBean();
                addPoint(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    PaletteBean.PalettePathBean last = current.getList().get(current.getList().size() - 1);
                    addPoint(x, y, last.getmX(), last.getmY());
                    if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
                        finishStroke();
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    private void addPoint(float x, float y, float lastX, float lastY) {
        PaletteBean.PalettePathBean point = new PaletteBean.PalettePathBean(x, y);
        point.setmLastX(lastX);
        point.setmLastY(lastY);
        point.setState(mode == Mode.ERASER ? STATE_ERASER : STATE_DRAW);
        current.getList().add(point);
    }

    private void finishStroke() {
        PaletteBean stroke = current;
        current = null;
        strokes.add(stroke);
        hidden.add(false);
        if (pathSendListener != null) {
            pathSendListener.send(stroke);
        }
        if (creatEditView != null) {
            RectF bounds = new RectF();
            toPath(stroke).computeBounds(bounds, true);
            creatEditView.creatEditViewLayout((int) bounds.left, (int) bounds.top,
                    (int) Math.ceil(bounds.width()), (int) Math.ceil(bounds.height()));
        }
    }

    private static Path toPath(PaletteBean stroke) {
        Path path = new Path();
        List<PaletteBean.PalettePathBean> points = stroke.getList();
        if (points == null || points.isEmpty()) {
            return path;
        }
        PaletteBean.PalettePathBean first = points.get(0);
        path.moveTo(first.getmX(), first.getmY());
        // A tap still leaves a dot.
        path.lineTo(first.getmX() + 0.1f, first.getmY());
        for (PaletteBean.PalettePathBean p : points) {
            path.lineTo(p.getmX(), p.getmY());
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes go into a layer of their own, so the eraser clears strokes, not the page below.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = 0; i < strokes.size(); i++) {
            if (!hidden.get(i)) {
                drawStroke(canvas, strokes.get(i));
            }
        }
        if (current != null) {
            drawStroke(canvas, current);
        }
        canvas.restoreToCount(layer);
    }

    private void drawStroke(Canvas canvas, PaletteBean stroke) {
        List<PaletteBean.PalettePathBean> points = stroke.getList();
        if (points == null || points.isEmpty()) {
            return;
        }
        boolean eraser = points.get(0).getState() == STATE_ERASER;
        canvas.drawPath(toPath(stroke), eraser ? eraserPaint : penPaint);
    }
}
