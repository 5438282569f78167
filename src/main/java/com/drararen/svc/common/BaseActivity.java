/*
 * Base of every screen. onCreate runs a fixed order: it stores mContext and fm, sets the content
 * view from initLayout, binds ButterKnife fields, then calls initView and initData. Subclasses can
 * therefore use their views in both hooks. isShowActivity follows onResume and onPause. The
 * remaining methods are helpers for toasts, turning null text into "", and starting screens with
 * string extras or slide animations.
 */
package com.drararen.svc.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds its views, then runs initView and initData.
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Set to this at the start of onCreate, so anonymous listeners and callbacks in subclasses can
     * reach the activity before initView runs.
     */
    protected BaseActivity mContext;
    protected FragmentManager fm;
    /** True while the screen is in the foreground. */
    protected boolean isShowActivity;

    protected abstract int initLayout();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        fm = getSupportFragmentManager();
        // The layout must be set before ButterKnife.bind and any findViewById in initView;
        // otherwise those find no views.
        setContentView(initLayout());
        ButterKnife.bind(this);
        initView();
        // initData runs after initView, so request callbacks can fill the views and adapters that
        // initView created.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowActivity = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowActivity = false;
    }

    @Override
    public void onBackPressed() {
        // Back is routed through onBackPressedSupport, so a subclass can change Back behaviour by
        // overriding that one method.
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** The text, or "" for null. */
    public String checkText(String text) {
        return text == null ? "" : text;
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, String key, String value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void openActivity(Class<?> cls, String key1, String value1, String key2, String value2) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        startActivity(intent);
    }

    /** Puts values.get(i) under keys[i]. */
    public void openActivity(Class<?> cls, ArrayList<String> values, String[] keys) {
        Intent intent = new Intent(this, cls);
        // The loop stops at the shorter of the two; with three keys and two values, only the first
        // two keys get extras.
        for (int i = 0; i < keys.length && i < values.size(); i++) {
            intent.putExtra(keys[i], values.get(i));
        }
        startActivity(intent);
    }

    /** Opens cls for a result with the paths as the extra "path". */
    public void openDataActivity(Class<?> cls, ArrayList<String> paths) {
        Intent intent = new Intent(this, cls);
        intent.putStringArrayListExtra("path", paths);
        // Request code 1, so the result arrives in onActivityResult with requestCode 1.
        startActivityForResult(intent, 1);
    }

    /** Opens cls sliding in from the left. */
    public void openLeftActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        // The transition is set right after startActivity, so it applies to this change of screen.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** Finishes sliding down. */
    public void finishBottom() {
        finish();
        // 0 means no entering animation for the screen underneath; only this one slides out.
        overridePendingTransition(0, com.drararen.svc.R.anim.sort_out_bottom);
    }
}
