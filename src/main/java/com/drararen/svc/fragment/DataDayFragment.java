/*
 * Shows one student's results for a single day. initData reads the date and student id from the
 * arguments, posts them with the stored teacher id to the daily-data endpoint, and hands a
 * successful payload to setDataView. setDataView fills the minute totals, avatar, name and target
 * status, and uses the same entry list to feed a three-column grid, a circle chart and a vertical
 * list. The bound view fields must already be set before initData runs, because both the date text
 * and the response callback write to them.
 */
package com.drararen.svc.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drararen.svc.MainActivity;
import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.DataDayAdapter;
import com.drararen.svc.adapter.rv.DataDayCountAdapter;
import com.drararen.svc.common.BaseFragment;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.DayDataBean;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.ui.MotionCrcle;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//每日数据
public class DataDayFragment extends BaseFragment {
    @BindView(R.id.iv_dayDataIcon)
    ImageView ivDayDataIcon;
    @BindView(R.id.tv_dayData)
    TextView tvDayData;
    @BindView(R.id.iv_dayStatusIcon)
    ImageView ivDayStatusIcon;
    @BindView(R.id.tv_dayStatus)
    TextView tvDayStatus;
    @BindView(R.id.tv_timeLong)
    TextView tvTimeLong;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_count1)
    LinearLayout llCount1;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.mc_dayData)
    MotionCrcle mcDayData;
    @BindView(R.id.rcy_musicList)
    RecyclerView rcyMusicList;
    @BindView(R.id.rcy_count)
    RecyclerView rcy_count;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The fragment must be created with an arguments Bundle holding "dateStr" and "studentId";
        // a missing key gives null, which is still put into the request map.
        String dateStr = getArguments().getString("dateStr");
        String studentId = getArguments().getString("studentId");
        tvDate.setText(dateStr);
        HashMap<String, String> map = new HashMap<>();
        map.put("dateStr", dateStr);
        map.put("studentId", studentId);
        // The teacher id is read from SpUtlis at request time rather than passed in with the
        // arguments.
        map.put("teacherId", SpUtlis.getUserId());
        // The response body is parsed into DayDataBean and delivered to the callback below.
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.QUERYSTUDENTDAILYDATA, map, DayDataBean.class, new HttpInterface<DayDataBean>() {
            @Override
            public void onSuccess(DayDataBean bean) {
                // Only a code of "200" with non-null data reaches setDataView; any other code
                // leaves the views as they were and shows no message.
                if (bean.getCode().equals("200")) {
                    DayDataBean.DataBean data = bean.getData();
                    if (data != null) {
                        setDataView(data);
                    }
                }
            }

            @Override
            public void onErro(Exception e) {
                // Network or parse failures only show the exception's message as a toast; the
                // views keep their previous state.
                mContext.showToast(e.getMessage());
            }
        });
    }

    private void setDataView(DayDataBean.DataBean bean) {
        int allRealTotal = bean.getAllRealTotal();
        // Both totals are shown in minutes, and the same two values decide the target status
        // further down.
        tvDayData.setText("今日实时数据：" + allRealTotal + "min");

        int total = bean.getTotal();
        tvTimeLong.setText("预设时长：" + total + "min");

        //图片
        String pic_url = bean.getPic_url();
        // The image is only loaded when the URL is non-empty, so a blank URL leaves ivHead showing
        // whatever it already had.
        if (!TextUtils.isEmpty(pic_url)) {
            Glide.with(mContext).load(pic_url).into(ivHead);
        }
        String realname = bean.getRealname();
        tvName.setText(mContext.checkText(realname));

        //达标状态
        if (allRealTotal >= total) {
            // Reaching the preset exactly counts as met: 40 real minutes against a 40-minute
            // preset shows 已达标 and makes tvLevel visible, while 39 shows 未达标 and makes tvLevel
            // INVISIBLE, which keeps its space in the layout.
            tvDayStatus.setText("已达标");
            ivDayStatusIcon.setImageResource(R.mipmap.day_date_icon_good);
            tvLevel.setVisibility(View.VISIBLE);
        } else {
            tvDayStatus.setText("未达标");
            ivDayStatusIcon.setImageResource(R.mipmap.day_date_icon_not_good);
            tvLevel.setVisibility(View.INVISIBLE);
        }
        List<DayDataBean.DataBean.ListBean> list = bean.getList();
        // A null or empty list leaves the grid, the circle and the music list untouched.
        if (list != null && list.size() > 0) {
            //成员状态
            rcy_count.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The grid, the circle and the music list all read from this same list instance.
            DataDayCountAdapter countAdapter = new DataDayCountAdapter(mContext,R.layout.layout_day_data_item, list);
            rcy_count.setAdapter(countAdapter);
            //成员比例
            //圆圈显示 最多6个
            mcDayData.setmMaxSteps(100);
            // At most the first six entries become circle values: with eight entries, indices 0 to
            // 5 are used, and with four entries all four are. Each percentage string is parsed as
            // a float and cast to int, which truncates toward zero, so "37.8" becomes 37.
            ArrayList<Integer> percentages = new ArrayList<>();
            if (list.size() > 6) {
                for (int i = 0; i < 6; i++) {
                    percentages.add((int)(float)Float.valueOf(list.get(i).getPercentage()));
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    percentages.add((int)(float)Float.valueOf(list.get(i).getPercentage()));
                }
            }
            // The maximum was set to 100 just before, so these values are passed against that
            // maximum.
            mcDayData.setmCurrentSteps(percentages);
            //列表显示
            DataDayAdapter adapter = new DataDayAdapter(R.layout.layout_day_data_music_item, list);
            rcyMusicList.setLayoutManager(new LinearLayoutManager(mContext));
            rcyMusicList.setAdapter(adapter);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_data_day;
    }

    /**
     * Three views route here, but only the avatar has a case and opens MainActivity; clicks on the
     * two status icons match no case.
     */
    @OnClick({R.id.iv_dayDataIcon, R.id.iv_dayStatusIcon, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                openActivity(MainActivity.class);
                break;
        }
    }
}
