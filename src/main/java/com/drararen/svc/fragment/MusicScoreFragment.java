/*
 * Fills a ViewPager with five separately inflated copies of the image_item layout, handing the
 * view list to ImageVpAdapter. The list field holds those pages for as long as the fragment keeps
 * them.
 */
package com.drararen.svc.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.drararen.svc.R;
import com.drararen.svc.adapter.ImageVpAdapter;
import com.drararen.svc.common.BaseFragment;

import java.util.ArrayList;

public class MusicScoreFragment extends BaseFragment {

    @BindView(R.id.image_viewPager)
    ViewPager imageViewPager;
    ArrayList<View> list;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Each page is inflated with no parent and not attached, so the adapter can add it
            // itself; with no parent, the layout params on image_item's root are not applied.
            View view = mContext.getLayoutInflater().inflate(R.layout.image_item, null, false);
            list.add(view);
        }
        // The adapter receives the same list instance that the field holds.
        ImageVpAdapter adapter = new ImageVpAdapter(getContext(), list);
        imageViewPager.setAdapter(adapter);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_music_score;
    }
}
