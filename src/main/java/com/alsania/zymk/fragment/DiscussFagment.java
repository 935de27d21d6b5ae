/*
 * Hosts two tabbed child pages for a course's discussion, built as DiscussFagmentFm1 and
 * DiscussFagmentFm2. Each page receives the course id, serial id and course details read from this
 * fragment's arguments. A FragmentPagerAdapter on the child fragment manager serves the pages from
 * the fragments list and their tab labels from titles. The sliding tab strip is attached to the
 * pager only after the adapter is set.
 */
package com.alsania.zymk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.been.CourseDetailBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * "Discuss"课程详情的评论
 */

public class DiscussFagment extends Fragment {
    public final static String action = "commitcont";

    @BindView(R.id.mViewPagerTab)
    ViewPager mViewPagerTab;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;

    private String[] titles = {"评论", "提问"};

    private List<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private AppBarLayout appBar;
    private String courseId;
    private String serialId;
    private CourseDetailBeen courseDetailBeen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar = getActivity().findViewById(R.id.app_bar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.discuss_fagment, null);

        ButterKnife.bind(this, inflate);
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        // Precondition: arguments are set and hold "courseId", "serialId" and a serializable
        // "courseInfor"; if there is no arguments bundle, the next line throws.
        Bundle bundle = getArguments();
        courseId = bundle.getString("courseId");
        serialId = bundle.getString("serialId");
        courseDetailBeen = (CourseDetailBeen) bundle.getSerializable("courseInfor");
        // With two titles this is always true, so the tabs share the width equally.
        if (titles.length <= 4) {//设置 tab 是否 均衡分布 充满屏幕
            mTabLayout.setTabSpaceEqual(true);
        }
        // Cleared before adding, so recreating the view does not append a second pair of pages to
        // the list the adapter reads.
        if (fragments != null) {
            fragments.clear();
        }
        fragments.add(new DiscussFagmentFm1(getActivity(), courseId, serialId, courseDetailBeen));
        fragments.add(new DiscussFagmentFm2(getActivity(), courseId, serialId, courseDetailBeen));
        mViewPagerTab.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPagerTab);
        mViewPagerTab.setCurrentItem(0);
        return inflate;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount comes from fragments while getPageTitle indexes titles, so the two must
            // keep the same length.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        //配置tab名称
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
