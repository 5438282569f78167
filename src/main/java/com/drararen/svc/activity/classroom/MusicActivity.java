/*
 * Shows a chapter's page images in a ViewPager, one MusicFragment per page. The title comes from
 * the "title" extra, and the adapter makes each fragment on demand with its image URL from the
 * "data" list. Only the back icon reacts to clicks; it finishes the activity.
 */
package com.drararen.svc.activity.classroom;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.fragment.MusicFragment;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * Shows the page images of a chapter, one page each: extra "title" (the chapter) and "data" (the
 * image URLs).
 */
public class MusicActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_music)
    ViewPager vpMusic;

    @Override
    protected int initLayout() {
        return R.layout.activity_music;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        // checkText handles the title extra before it is displayed, since the extra may be
        // missing.
        tvTitle.setText(checkText(getIntent().getStringExtra("title")));
    }

    @Override
    protected void initData() {
        // Declared final so that the anonymous adapter can read it.
        final ArrayList<String> pics = getIntent().getStringArrayListExtra("data");
        vpMusic.setAdapter(new FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                // Each fragment gets just one URL, under the key "pic".
                args.putString("pic", pics.get(position));
                MusicFragment fragment = new MusicFragment();
                // The URL goes in as fragment arguments rather than a constructor parameter, so
                // the fragment keeps it when the framework recreates it.
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                // A missing "data" extra gives zero pages instead of a crash on a null list.
                return pics == null ? 0 : pics.size();
            }
        });
    }

    /**
     * tv_title is bound to this handler, but only iv_back is acted on; title clicks do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
