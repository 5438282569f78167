/*
 * Shows one bulletin: the text from the extra "title" in the top bar, and the picture at the extra
 * "pic" loaded with Glide into iv_pic. The back control closes the screen.
 */
package com.drararen.svc.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.widght.utils.StatusBarUtil;

/**
 * 快报详情: the extra "title" over the picture at the extra "pic".
 */
public class AboutDetailsActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_about_details;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        ((TextView) findViewById(R.id.tv_title)).setText(checkText(getIntent().getStringExtra("title")));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String pic = getIntent().getStringExtra("pic");
        // A null or empty address skips loading, so iv_pic keeps whatever its layout sets.
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(mContext).load(pic).into((ImageView) findViewById(R.id.iv_pic));
        }
    }
}
