/*
 * Walks a first-run guide of three background images, advancing one image per tap on the next
 * view. After the last image it marks the guide as seen in preferences and opens MainActivity.
 */
package com.drararen.svc.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drararen.svc.App;
import com.drararen.svc.MainActivity;
import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;

public class IndexPageActivity extends BaseActivity {


    @BindView(R.id.next)
    View next;
    @BindView(R.id.rl_indexPage)
    RelativeLayout rlIndexPage;
    /**
     * Number of taps so far: tap 1 shows the second image, tap 2 the third, and tap 3 ends the
     * guide.
     */
    private int count=0;


    @Override
    protected int initLayout() {
        return R.layout.activity_index_page;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }



    @OnClick(R.id.next)
    public void onViewClicked() {
        count++;
        switch (count){
            case 1:
                rlIndexPage.setBackgroundResource(R.mipmap.index_page2);
                break;
            case 2:
                rlIndexPage.setBackgroundResource(R.mipmap.index_page3);
                break;
            case 3:
                // commit writes the "startIndexPage" flag synchronously before the screen is left;
                // any tap after the third matches no case.
                SharedPreferences preferences = App.getInstance().getSharedPreferences(
                        "APP_DATA", MODE_PRIVATE);
                preferences.edit().putBoolean("startIndexPage", true).commit();
                openActivity(MainActivity.class);
                finish();
                break;
        }

    }
}
