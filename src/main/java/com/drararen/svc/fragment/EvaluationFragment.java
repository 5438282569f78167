/*
 * Fragment that only supplies the fragment_evaluation layout; both setup hooks are empty.
 */
package com.drararen.svc.fragment;

import com.drararen.svc.R;
import com.drararen.svc.common.BaseFragment;

public class EvaluationFragment extends BaseFragment{

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_evaluation;
    }
}
