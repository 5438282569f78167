/*
 * Sets up a monthly list as a vertical RecyclerView filled with six default DataMonthBean entries
 * when the view is created. No request is made, and initData has no body, so the rows come only
 * from those default beans.
 */
package com.drararen.svc.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.DataMonthAdapter;
import com.drararen.svc.common.BaseFragment;
import com.drararen.svc.model.DataMonthBean;

import java.util.ArrayList;

//每月数据
public class DataMonthFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_musicList)
    RecyclerView rcyMusicList;

    @Override
    protected void initView() {
        // Six beans created with the no-argument constructor give the adapter six rows, each
        // showing whatever that constructor leaves in its fields.
        ArrayList<DataMonthBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add(new DataMonthBean());
        }
        DataMonthAdapter adapter = new DataMonthAdapter(R.layout.layout_month_data_music_item, list);
        rcyMusicList.setLayoutManager(new LinearLayoutManager(mContext));
        rcyMusicList.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_data_month;
    }
}
