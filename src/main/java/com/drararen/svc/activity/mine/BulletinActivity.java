/*
 * Shows the bulletin list in a vertical RecyclerView with pull-to-refresh. initView builds the
 * adapter over the shared rows list. initData posts the page, size and client type, and on success
 * refills that same list through updateListView. Tapping a row opens AboutDetailsActivity with a
 * fixed heading and that row's detail. Because the adapter is built on rows, initView has to run
 * before any response reaches updateListView.
 */
package com.drararen.svc.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.MineBulletinAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.BulletinListBean;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 公告
 */
public class BulletinActivity extends BaseActivity {


    @BindView(R.id.bulletin_list)
    RecyclerView bulletinList;
    @BindView(R.id.activity_main)
    PullToRefreshLayout activityMain;
    /**
     * The one list instance given to the adapter in initView; it is never reassigned, only cleared
     * and refilled in place, so the adapter always reads the current rows.
     */
    private List<BulletinListBean.DataBean.RowsBean> rows;
    /**
     * Neither page nor size changes in this class, so every request, including each refresh, asks
     * for page 1 with 100 rows.
     */
    private int page = 1;
    private int size = 100;
    private MineBulletinAdapter mineBulletinAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_bulletin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        rows = new ArrayList<>();
        mineBulletinAdapter = new MineBulletinAdapter(R.layout.item_bulletin_rc, rows);
        bulletinList.setLayoutManager(new LinearLayoutManager(mContext));
        bulletinList.setAdapter(mineBulletinAdapter);
        // The position indexes rows directly, because the adapter holds that same list.
        mineBulletinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> titleList = new ArrayList<>();
                titleList.add("小音圈快报");
                titleList.add(rows.get(position).getDetail());
                // The two values go in the same order as the keys "title" and "pic": the fixed
                // heading first, then the tapped row's detail.
                openActivity(AboutDetailsActivity.class, titleList, new String[]{"title", "pic"});
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        // Numbers are sent as strings, here "1" and "100".
        params.put("page", page + "");
        params.put("size", size + "");
        params.put("clientType", "1");
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.getExpressListForTerminal, params, BulletinListBean.class, new HttpInterface<BulletinListBean>() {
            @Override
            public void onSuccess(BulletinListBean expressListBean) {
                // The rows from the response replace whatever the list showed before.
                updateListView(expressListBean.getData().getRows());
            }

            @Override
            public void onErro(Exception e) {

            }
        });
        // Pull-to-refresh asks for the list again; both close the indicator after 2000 ms.
        activityMain.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refreshing reuses the same request as the first load, so the list is replaced
                // rather than appended to.
                initData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityMain.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void loadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityMain.finishLoadMore();
                    }
                }, 2000);
            }
        });

    }

    /**
     * Clearing and adding keeps the list identity the adapter depends on, and notifyDataSetChanged
     * redraws every item. An empty tempRows leaves an empty list on screen.
     */
    private void updateListView(List<BulletinListBean.DataBean.RowsBean> tempRows) {
        rows.clear();
        rows.addAll(tempRows);
        mineBulletinAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finishBottom();
    }

    @Override
    public void onBackPressedSupport() {
        finishBottom();
    }
}
