/*
 * Base of the fragment pages. onCreateView stores the host activity, inflates initLayout, binds
 * ButterKnife fields to the inflated root, runs initView and then initData, and returns the root.
 */
package com.drararen.svc.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the pages: inflates the layout, binds its views, then runs initView and initData.
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity mContext;
    protected View mView;

    protected abstract int initLayout();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        mContext = (BaseActivity) getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(initLayout(), container, false);
        ButterKnife.bind(this, mView);
        initView();
        // initData runs after initView, so its callbacks can fill views set up there.
        initData();
        return mView;
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }
}
