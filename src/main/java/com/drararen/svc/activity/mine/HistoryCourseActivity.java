/*
 * Shows the record of one past course. initView reads the course id and type from the intent
 * extras. initData posts those two values and, on a "200" response, passes the data to updataUi.
 * updataUi fills in the durations, the homework, the date, a five-star rating and a three-column
 * photo grid. Tapping a photo opens BigPictureActivity with the full photo list and the tapped
 * index.
 */
package com.drararen.svc.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drararen.svc.R;
import com.drararen.svc.activity.BigPictureActivity;
import com.drararen.svc.adapter.PicAdatper;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.HistoryCourse2Bean;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 历史课程
 */
public class HistoryCourseActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.d_time)
    TextView dTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.score1)
    ImageView score1;
    @BindView(R.id.score2)
    ImageView score2;
    @BindView(R.id.score3)
    ImageView score3;
    @BindView(R.id.score4)
    ImageView score4;
    @BindView(R.id.score5)
    ImageView score5;
    @BindView(R.id.rcy)
    RecyclerView rcy;


    /**
     * Set from the "courseType" and "id" extras in initView; both are null when the intent lacks
     * them, and they are put into the request as they are.
     */
    private String courseType;
    private String courseId;

    @Override
    protected int initLayout() {

        return R.layout.activity_history_course;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        Intent intent = getIntent();
        courseId = intent.getStringExtra("id");
        courseType = intent.getStringExtra("courseType");

    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("courseType", courseType);
        OkhttpGsonUtils.getInstance().postData(this.mContext, false, Api.GETCOURSEINFO, params, HistoryCourse2Bean.class, new HttpInterface<HistoryCourse2Bean>() {
            @Override
            public void onSuccess(HistoryCourse2Bean bean) {
                // The code is compared as the string "200". A success response with null data
                // changes nothing on screen.
                if (bean != null && bean.getCode().equals("200")) {
                    HistoryCourse2Bean.DataBean dataBean = bean.getData();
                    if (dataBean != null) {
                        updataUi(dataBean);
                    }
                } else {
                    // Any non-"200" code shows the server's message as a toast.
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                // A transport or parse failure shows the exception message.
                showToast(e.getMessage());
            }
        });
    }

    private void updataUi(HistoryCourse2Bean.DataBean dataBean) {
        // Each value passes through checkText before it is concatenated with its label and unit.
        time.setText("上课时长：" + checkText(dataBean.getReal_course_time()) + "分钟");
        dTime.setText("打卡时长：" + checkText(dataBean.getSign_duration()) + "分钟");
        tvContent.setText(mContext.checkText(dataBean.getHomework()));
        date.setText("上课日期: " + checkText(dataBean.getCourse_date()));
        // Each star lights when the score is above its index minus one. A score of 3 lights score1
        // to score3, a score of 0 or less lights none, and anything above 4 lights all five. Unlit
        // stars keep the image set in the layout.
        if (dataBean.getScore() > 0) {
            score1.setImageResource(R.mipmap.lishikebiao_icon_star);
        }
        if (dataBean.getScore() > 1) {
            score2.setImageResource(R.mipmap.lishikebiao_icon_star);
        }
        if (dataBean.getScore() > 2) {
            score3.setImageResource(R.mipmap.lishikebiao_icon_star);
        }
        if (dataBean.getScore() > 3) {
            score4.setImageResource(R.mipmap.lishikebiao_icon_star);
        }
        if (dataBean.getScore() > 4) {
            score5.setImageResource(R.mipmap.lishikebiao_icon_star);
        }

        // A new grid layout manager and adapter are created on each call, so a repeated response
        // replaces the grid rather than adding to it.
        rcy.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A local copy of the photo URLs. It stays empty when the list is null or empty, and then
        // the grid shows nothing.
        ArrayList<String> arrayList = new ArrayList<>();
        if (dataBean.getCourse_pic_list() != null && dataBean.getCourse_pic_list().size() > 0) {
            arrayList.addAll(dataBean.getCourse_pic_list());
        }
        PicAdatper picAdatper = new PicAdatper(mContext, R.layout.item_pic_layout, arrayList);
        rcy.setAdapter(picAdatper);
        picAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, BigPictureActivity.class);
                // The whole list and the tapped position are passed, so the viewer opens on the
                // tapped photo and can move between all the others.
                intent.putExtra("data", arrayList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_title})
    public void onViewClicked(View view) {
        // Both iv_back and rl_title are routed here. Only iv_back matches a case, so a click on
        // the title falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
