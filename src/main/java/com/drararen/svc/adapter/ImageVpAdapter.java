/*
 * Pages over views that the caller builds. instantiateItem adds the view at the given position to
 * the container and returns that same view as the page key. isViewFromObject matches by identity,
 * and destroyItem removes the view again.
 */
package com.drararen.svc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages over views built by the caller, one page per view.
 */
public class ImageVpAdapter extends PagerAdapter {
    private Context context;
    /**
     * The caller's list is held by reference, not copied, so changes the caller makes to it change
     * what getCount and instantiateItem see.
     */
    private ArrayList<View> views;

    public ImageVpAdapter(Context context, ArrayList<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent; destroyItem removes it, so the same view can be added
        // again when its page comes back.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
