/*
 * Plain RecyclerView adapter for lesson preparation room items. Every row is inflated from one
 * layout, shows the item's text as its title, and reports clicks on its look view through an
 * optional listener. removeData drops an item and notifies the view so the rows after it rebind.
 */
package com.drararen.svc.adapter.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drararen.svc.R;
import com.drararen.svc.model.LessonPreparationRoomBean;
import com.drararen.svc.widght.ui.BaseViewHolder;

import java.util.List;

public class LessonPreparationRoomAdapter extends RecyclerView.Adapter {
    /**
     * Held as passed in, so removeData also shrinks the caller's list.
     */
    private List<LessonPreparationRoomBean> list;
    private LayoutInflater mInflater;

    public LessonPreparationRoomAdapter(Context context, List<LessonPreparationRoomBean> list) {
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(mInflater.inflate(R.layout.layout_lesson_preparation_room_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        viewHolder.setText(R.id.tv_title, list.get(position).getText());

        TextView textView = viewHolder.getView(R.id.tv_look);

        // The listener captures the bind-time position, which stays correct only because
        // removeData rebinds the rows after a removal.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // Looked up at click time, so a listener set after binding still receives clicks.
                if(onClickListener!=null){
                    onClickListener.onclick(position);
                }
            }
        });


    }

    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        // Rebinding from the removed position onward gives each shifted row a listener holding its
        // new index.
        notifyItemRangeChanged(position,list.size());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnClickListener {
        void onclick(int position);
    }

    private OnClickListener onClickListener;

    public void setOnclickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
