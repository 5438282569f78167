package com.drararen.svc.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drararen.svc.fragment.ClassRoomScoreFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The classroom pager's pages: one ClassRoomScoreFragment per page image URL of the score shown.
 */
public class ClassRoomVpStateAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private final String studentId;

    public ClassRoomVpStateAdapter(FragmentManager fm, List<String> urls, String studentId) {
        // Every page kept by the pager is resumed, so each one sizes its layers in onResume.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.studentId = studentId;
        build(urls);
    }

    public ArrayList<Fragment> getmFragmentList() {
        return mFragmentList;
    }

    /**
     * Replaces the pages with new ones for urls, in the same order; the list is ready when this
     * returns. musicScoreId names the score the pages belong to.
     */
    public void updateData(List<String> urls, String musicScoreId) {
        build(urls);
        notifyDataSetChanged();
    }

    private void build(List<String> urls) {
        // urls may be the caller's list that it clears later, so it is read once here.
        ArrayList<String> copy = new ArrayList<>(urls);
        mFragmentList.clear();
        for (String url : copy) {
            mFragmentList.add(new ClassRoomScoreFragment(url, studentId));
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Old pages are always dropped, so a new score never shows a page of the previous one.
        return POSITION_NONE;
    }
}
