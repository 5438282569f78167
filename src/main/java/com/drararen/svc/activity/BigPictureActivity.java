/*
 * Full-screen picture viewer: for each URL in the "data" extra it makes an ImageView and loads the
 * image into it with Glide. It then pages through those views with ImageVpAdapter, starting at the
 * "position" extra. A tap on any picture finishes the activity.
 */
package com.drararen.svc.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.drararen.svc.R;
import com.drararen.svc.adapter.ImageVpAdapter;
import com.drararen.svc.common.BaseActivity;

import java.util.ArrayList;

/**
 * 查看大图: the pictures at the extra "data", from the one at "position"; a tap closes.
 */
public class BigPictureActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_big_picture;
    }

    @Override
    protected void initView() {
        // The "data" extra is required here, because the loop below reads it directly.
        ArrayList<String> urls = getIntent().getStringArrayListExtra("data");
        ArrayList<View> views = new ArrayList<>();
        // A single listener is shared by every page, so a tap on any picture closes the viewer.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        for (String url : urls) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(close);
            // Glide loads the image asynchronously, so a page can show up empty until its image
            // arrives.
            Glide.with(mContext).load(url).into(imageView);
            views.add(imageView);
        }
        ViewPager vpPicture = findViewById(R.id.vp_picture);
        vpPicture.setAdapter(new ImageVpAdapter(mContext, views));
        // Defaults to the first page; ViewPager clamps an out-of-range index to the valid pages.
        vpPicture.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void initData() {

    }
}
