/*
 * Shows message-center entries in a RecyclerView, one inflated row per MessageCenterBean with its
 * text in the title view. The adapter keeps the caller's list by reference, so removeData and any
 * outside change to that list act on the same rows.
 */
package com.drararen.svc.adapter.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drararen.svc.R;
import com.drararen.svc.model.MessageCenterBean;
import com.drararen.svc.widght.ui.BaseViewHolder;

import java.util.List;

public class MessageCenterAdapter extends RecyclerView.Adapter {

    private LayoutInflater mInflater;
    private List<MessageCenterBean> list;

    public MessageCenterAdapter(Context context, List<MessageCenterBean> beans){
        list = beans;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(mInflater.inflate(R.layout.layout_message_center_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // Binds the text of the bean at this position, so position must be below list.size().
        viewHolder.setText(R.id.tv_title,list.get(position).getText());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Drops a row and animates it out, then marks the rows from that position on as changed so
     * they rebind. For example, with 5 rows, removeData(2) leaves 4 and rebinds from index 2. A
     * position outside 0..size-1 makes list.remove throw.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size());
    }
}
