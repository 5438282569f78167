// Stand-in for BaseRecyclerViewAdapterHelper's BaseItemDraggableAdapter (com.chad.library), written from the app's callers.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * A BaseQuickAdapter whose rows can be reordered by dragging a handle view. The move is applied
 * to the data list itself. Works with an ItemTouchHelper built on ItemDragAndSwipeCallback.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private ItemTouchHelper itemTouchHelper;
    private int toggleViewId;
    private boolean dragOnLongPress;
    private boolean itemDraggable;
    private OnItemDragListener onItemDragListener;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** Dragging starts from the view toggleViewId of a row: on long press, or on touch down. */
    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnLongPress) {
        this.itemTouchHelper = itemTouchHelper;
        this.toggleViewId = toggleViewId;
        this.dragOnLongPress = dragOnLongPress;
        this.itemDraggable = true;
        notifyDataSetChanged();
    }

    public void disableDragItem() {
        itemDraggable = false;
        itemTouchHelper = null;
    }

    public boolean isItemDraggable() {
        return itemDraggable;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        this.onItemDragListener = onItemDragListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        super.onBindViewHolder(holder, position);
        // A toggleViewId of 0 leaves the rows with no drag at all in this stub, whereas the
        // library treats 0 as "no toggle view" and lets a long press anywhere on the row start the
        // drag.
        if (itemTouchHelper == null || toggleViewId == 0) {
            return;
        }
        View handle = holder.getView(toggleViewId);
        if (handle == null) {
            return;
        }
        if (dragOnLongPress) {
            handle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return startDrag(holder);
                }
            });
        } else {
            handle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, android.view.MotionEvent event) {
                    return event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN && startDrag(holder);
                }
            });
        }
    }

    private boolean startDrag(RecyclerView.ViewHolder holder) {
        if (!itemDraggable || itemTouchHelper == null) {
            return false;
        }
        itemTouchHelper.startDrag(holder);
        return true;
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (onItemDragListener != null && itemDraggable) {
            onItemDragListener.onItemDragStart(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Out-of-range positions return before the listener is told anything here; the library
        // skips only the swap and still calls onItemDragMoving.
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
            return;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
        if (onItemDragListener != null && itemDraggable) {
            onItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (onItemDragListener != null && itemDraggable) {
            onItemDragListener.onItemDragEnd(viewHolder, viewHolder.getAdapterPosition());
        }
    }
}
