/*
 * Loads the logged-in teacher's students and shows them in a vertical ViewPager: one
 * StudentInfoFragment per student, then a final page built from a marker bean. initData starts
 * getMyStudents, which posts the teacher id; on a "200" reply it hands the list to showStudents,
 * which builds a fresh adapter. Two EventBus subscriptions drive the pager from elsewhere:
 * MainInitStudentEvent reloads the whole list, and StudentChangeEvent jumps to a page index. The
 * activity registers in initView and unregisters in onDestroy, so these handlers only fire while
 * it is alive.
 */
package com.drararen.svc;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.event.MainInitStudentEvent;
import com.drararen.svc.event.StudentChangeEvent;
import com.drararen.svc.fragment.StudentInfoFragment;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.MainActivityBean;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页：每个学生一页，最后一页"添加学生"，上下滑动切换。
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_student)
    ViewPager vpStudent;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        getMyStudents();
    }

    /**
     * 我的学生
     */
    private void getMyStudents() {
        HashMap<String, String> params = new HashMap<>();
        // The teacher id comes from the locally saved login; this is the only request parameter.
        params.put("teacherId", SpUtlis.getUserId());
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.getMyStudents, params, MainActivityBean.class, new HttpInterface<MainActivityBean>() {
            @Override
            public void onSuccess(MainActivityBean bean) {
                // The code is compared as a string; any value other than "200" shows the server
                // message and leaves the current pages as they are.
                if (bean.getCode().equals("200")) {
                    // A null data list is turned into an empty one, so a teacher with no students
                    // still gets the single add page.
                    showStudents(bean.getData() == null ? new ArrayList<MainActivityBean.DataBean>() : bean.getData());
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * One page per student, then the "添加学生" page. A new adapter drops the pages of the last load.
     */
    private void showStudents(List<MainActivityBean.DataBean> students) {
        final List<Fragment> pages = new ArrayList<>();
        for (MainActivityBean.DataBean student : students) {
            pages.add(new StudentInfoFragment(student, students));
        }
        // A blank bean with anInt set to 1 marks the trailing page; the other pages get the real
        // student beans.
        MainActivityBean.DataBean add = new MainActivityBean.DataBean();
        add.setAnInt(1);
        // Every page, including the last, also receives the whole student list.
        pages.add(new StudentInfoFragment(add, students));
        // With this behaviour only the visible page's fragment reaches the resumed state; its
        // neighbours stay started.
        vpStudent.setAdapter(new FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the fragments built above rather than new ones, so a page keeps the bean
                // it was made with.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainInitStudentEvent(MainInitStudentEvent event) {
        getMyStudents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentChangeEvent(StudentChangeEvent event) {
        // The index counts pages in list order, so with three students 0 to 2 are students and 3
        // is the add page.
        vpStudent.setCurrentItem(event.getIndex());
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
