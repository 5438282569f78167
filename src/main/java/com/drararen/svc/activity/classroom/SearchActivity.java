/*
 * Search page for a course. It keeps the courseId and studentId extras, switches between the
 * record panel and the results list as the text changes, and on the keyboard's search action opens
 * MusicScoreTypeActivity with both ids and the trimmed query. The record list starts empty on each
 * launch, and iv_delete empties it.
 */
package com.drararen.svc.activity.classroom;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.SearchRecordAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.model.SearchRecordBean;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rcy_search)
    RecyclerView rcySearch;
    @BindView(R.id.rcy_searchRecord)
    RecyclerView rcySearchRecord;
    @BindView(R.id.rl_SearchRecord)
    RelativeLayout rlSearchRecord;
    private String courseId;
    /**
     * The same list instance is given to the adapter, so clearing it and notifying is enough to
     * empty the view.
     */
    private ArrayList<SearchRecordBean> searchRecordList;
    private SearchRecordAdapter searchRecordAdapter;
    private String studentId;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext,true);
        // getStringExtra gives null when the extra is absent, and the value is passed on to the
        // next screen as it is.
        courseId = getIntent().getStringExtra("courseId");
        studentId=getIntent().getStringExtra("studentId");
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
        searchRecordList = new ArrayList<SearchRecordBean>();
        // The adapter gets the record item layout and the shared list, so later changes to
        // searchRecordList show after a notify call.
        searchRecordAdapter = new SearchRecordAdapter(R.layout.layout_search_record_item, searchRecordList);
        rcySearchRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rcySearchRecord.setAdapter(searchRecordAdapter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_search;
    }


    @OnClick({R.id.tv_cancel, R.id.iv_delete})
    public void onViewClicked(View view) {
        // There is no default branch: only the two bound ids arrive here, and anything else would
        // be ignored.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_delete:
                searchRecordList.clear();
                searchRecordAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check is on raw length, not trimmed text, so typing a single space already hides the
        // record panel and shows the results list.
        if (s.toString().length() == 0) {
            rlSearchRecord.setVisibility(View.VISIBLE);
            rcySearchRecord.setVisibility(View.VISIBLE);
            rcySearch.setVisibility(View.GONE);
        } else {
            rlSearchRecord.setVisibility(View.GONE);
            rcySearchRecord.setVisibility(View.GONE);
            rcySearch.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed, by returning true. Other editor actions return
        // false, so the system's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Intent intent = new Intent(mContext, MusicScoreTypeActivity.class);
            intent.putExtra("courseId", courseId);
            // The query is trimmed before sending, so input of only spaces is sent as an empty
            // string.
            intent.putExtra("text", etSearch.getText().toString().trim());
            intent.putExtra("studentId",studentId);
            startActivity(intent);
            return true;
        }
        return false;
    }
}
