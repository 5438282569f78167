package com.drararen.svc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drararen.svc.model.TextViewGroupBean;
import com.drararen.svc.utils.DpUtils;

import java.util.ArrayList;

/**
 * The layer of text boxes over a score page, placed with its PaletteView (a sibling of the same
 * size, which leaves touches on this layer's boxes and bar to it). It holds one entry per
 * stroke of that PaletteView, in the same order: PALETTE for a plain stroke, ICOn for a stroke
 * turned into a box with a label.
 * <p>
 * After a pen stroke (state BRUSH) a bar offers the labels given to setData, "保留" (keep the
 * stroke) and "撤销" (withdraw it). A label makes the entry a box: compile(index); withdrawing
 * calls restore(index). The pen's timer is stopped (closeTime) while the bar waits and started
 * again (openTime) once a choice is made. With the eraser (state ERASER), tapping a box calls
 * delete(index) and removes the entry. Every change of the entries is reported to the
 * SaveLayoutInfoListener.
 */
public class TextViewGroup extends FrameLayout implements CreatEditView {
    public enum State {NOTEDITABLE, BRUSH, ERASER}

    public enum Mode {PALETTE, ICOn}

    public interface ViewGroupallback {
        void closeTime();

        void openTime();
    }

    /**
     * An entry's rectangle in this view's pixels; all 0 when the entry has no place on the page.
     */
    public static class PaletteViewLyout {
        private int left, top, right, bottom;

        public PaletteViewLyout(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getRight() {
            return right;
        }

        public int getBottom() {
            return bottom;
        }
    }

    /**
     * False while the bar of the newest pen stroke waits for a choice.
     */
    public boolean isRestorecompile = true;

    private State state = State.NOTEDITABLE;
    private final ArrayList<Mode> styte = new ArrayList<>();
    private final ArrayList<PaletteViewLyout> lyouts = new ArrayList<>();
    private final ArrayList<String> texts = new ArrayList<>();
    private final ArrayList<View> boxes = new ArrayList<>();
    private ArrayList<String> data = new ArrayList<>();
    private LinearLayout choiceBar;
    private ClassRoomPaletteOnClickListener paletteOnClickListener;
    private ViewGroupallback viewGroupallback;
    private SaveLayoutInfoListener saveLayoutInfoListener;

    public TextViewGroup(Context context) {
        super(context);
    }

    public TextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The strokes come from the PaletteView beside this layer.
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof PaletteView) {
                ((PaletteView) parent.getChildAt(i)).setCreatEditView(this);
            }
        }
    }

    public void setState(State state) {
        this.state = state;
    }

    /**
     * The labels the bar offers.
     */
    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    public void setPaletteOnClickListener(ClassRoomPaletteOnClickListener paletteOnClickListener) {
        this.paletteOnClickListener = paletteOnClickListener;
    }

    public void setViewGroupallback(ViewGroupallback viewGroupallback) {
        this.viewGroupallback = viewGroupallback;
    }

    public void setSaveLayoutInfoListener(SaveLayoutInfoListener saveLayoutInfoListener) {
        this.saveLayoutInfoListener = saveLayoutInfoListener;
    }

    /**
     * True while a bar is shown.
     */
    public boolean isShowcompile() {
        return choiceBar != null;
    }

    /**
     * True if a box or the bar lies under the point.
     */
    boolean hasChildAt(float x, float y) {
        Rect hit = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getHitRect(hit);
            if (hit.contains((int) x, (int) y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called by the PaletteView for each finished stroke, with its bounds.
     */
    @Override
    public void creatEditViewLayout(int left, int top, int width, int height) {
        styte.add(Mode.PALETTE);
        texts.add(null);
        boxes.add(null);
        if (state == State.BRUSH) {
            lyouts.add(new PaletteViewLyout(left, top, left + width, top + height));
            showChoiceBar(lyouts.size() - 1);
        } else {
            lyouts.add(new PaletteViewLyout(0, 0, 0, 0));
        }
        saveLayoutInfo();
    }

    private void showChoiceBar(final int index) {
        hideChoiceBar();
        isRestorecompile = false;
        choiceBar = new LinearLayout(getContext());
        choiceBar.setBackground(border(Color.WHITE));
        for (final String label : data) {
            addChoice(label, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    makeBox(index, label);
                    choose();
                    if (paletteOnClickListener != null) {
                        paletteOnClickListener.compile(index);
                    }
                }
            });
        }
        addChoice("保留", new OnClickListener() {
            @Override
            public void onClick(View v) {
                choose();
            }
        });
        addChoice("撤销", new OnClickListener() {
            @Override
            public void onClick(View v) {
                lyouts.set(index, new PaletteViewLyout(0, 0, 0, 0));
                choose();
                if (paletteOnClickListener != null) {
                    paletteOnClickListener.restore(index);
                }
            }
        });
        PaletteViewLyout at = lyouts.get(index);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, DpUtils.dip2px(getContext(), 32));
        params.leftMargin = Math.max(0, Math.min(at.left, getWidth() - DpUtils.dip2px(getContext(), 120)));
        params.topMargin = Math.max(0, Math.min(at.bottom, getHeight() - params.height));
        addView(choiceBar, params);
        if (viewGroupallback != null) {
            viewGroupallback.closeTime();
        }
    }

    private void addChoice(String text, OnClickListener onClickListener) {
        TextView choice = new TextView(getContext());
        int pad = DpUtils.dip2px(getContext(), 8);
        choice.setPadding(pad, 0, pad, 0);
        choice.setGravity(Gravity.CENTER);
        choice.setTextColor(Color.parseColor("#333333"));
        choice.setText(text);
        choice.setOnClickListener(onClickListener);
        choiceBar.addView(choice, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void choose() {
        hideChoiceBar();
        isRestorecompile = true;
        saveLayoutInfo();
        if (viewGroupallback != null) {
            viewGroupallback.openTime();
        }
    }

    private void hideChoiceBar() {
        if (choiceBar != null) {
            removeView(choiceBar);
            choiceBar = null;
        }
    }

    private void makeBox(int index, String label) {
        PaletteViewLyout at = lyouts.get(index);
        final TextView box = new TextView(getContext());
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.RED);
        box.setBackground(border(Color.TRANSPARENT));
        box.setText(label);
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == State.ERASER) {
                    deleteEntry(boxes.indexOf(box));
                }
            }
        });
        LayoutParams params = new LayoutParams(Math.max(at.right - at.left, 1), Math.max(at.bottom - at.top, 1));
        params.leftMargin = at.left;
        params.topMargin = at.top;
        addView(box, params);
        styte.set(index, Mode.ICOn);
        texts.set(index, label);
        boxes.set(index, box);
    }

    private void deleteEntry(int index) {
        removeView(boxes.get(index));
        styte.remove(index);
        lyouts.remove(index);
        texts.remove(index);
        boxes.remove(index);
        saveLayoutInfo();
        if (paletteOnClickListener != null) {
            paletteOnClickListener.delete(index);
        }
    }

    private GradientDrawable border(int fill) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke(DpUtils.dip2px(getContext(), 1), Color.RED);
        return drawable;
    }

    /**
     * Reports the entries: styte and paletteViewLyout hold one item per entry, texts the labels of
     * the ICOn entries in order.
     */
    private void saveLayoutInfo() {
        if (saveLayoutInfoListener == null) {
            return;
        }
        ArrayList<String> labels = new ArrayList<>();
        for (String text : texts) {
            if (text != null) {
                labels.add(text);
            }
        }
        TextViewGroupBean bean = new TextViewGroupBean();
        bean.setTexts(labels);
        bean.setStyte(new ArrayList<>(styte));
        bean.setPaletteViewLyout(new ArrayList<>(lyouts));
        saveLayoutInfoListener.saveLayoutInfo(bean);
    }
}
