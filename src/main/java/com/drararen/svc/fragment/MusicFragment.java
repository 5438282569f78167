/*
 * Shows one image whose source arrives as the "pic" argument, loaded by Glide into the bound
 * ImageView while the view is set up.
 */
package com.drararen.svc.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.drararen.svc.R;
import com.drararen.svc.common.BaseFragment;

public class MusicFragment extends BaseFragment {

    @BindView(R.id.music)
    ImageView music;

    @Override
    protected void initView() {
        // Needs an arguments Bundle; a missing "pic" key passes null to Glide's load.
        String pic = getArguments().getString("pic");
        Glide.with(mContext).load(pic).into(music);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_music;
    }
}
