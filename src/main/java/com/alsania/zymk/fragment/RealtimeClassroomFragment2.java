/*
 * Hosts three tabs over one course's activities, each a list created with its own state: "all",
 * "started" and "ended". onCreateView binds the tab strip and pager, then initViews rebuilds the
 * page list, attaches a FragmentPagerAdapter on the child fragment manager, links the tab strip to
 * the pager and opens the first page. The adapter reads pages from mFragments and titles from
 * mTitles1 by the same position, so both must stay in the same order.
 */
package com.alsania.zymk.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import java.util.ArrayList;

/**
 *
 * 描述	      全部、进行中、已结束界面
 *
 */

public class RealtimeClassroomFragment2 extends Fragment {
    private Activity activity;
    private String rtCourseId;

    @BindView(R.id.tl_10)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_realtimeclassroom)
    ViewPager mViewPager;
    /**
     * Pages in tab order; the adapter reads this list by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private MyPagerAdapter mAdapter;
    /**
     * Titles by position, matched to the pages in mFragments.
     */
    private final String[] mTitles1 = {
            "全部", "进行中", "已结束"
    };

    /**
     * Fields serve this instance; the arguments bundle is what a re-created instance reads in
     * onCreate.
     */
    public RealtimeClassroomFragment2(Activity activity, String rtCourseId) {
        this.activity = activity;
        this.rtCourseId = rtCourseId;
        Bundle args = new Bundle();
        args.putString("rtCourseId", rtCourseId);
        setArguments(args);
    }

    public RealtimeClassroomFragment2() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        activity = getActivity();
        rtCourseId = getArguments().getString("rtCourseId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before initViews, which uses the tab strip and pager.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment2_realtimeclassroom, null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    protected void initViews() {

        // The child manager keeps the pages owned by this fragment rather than by the activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        // With three titles this always holds, so the tabs share the width equally.
        if (mTitles1.length <= 4) {
            mTabLayout.setTabSpaceEqual(true);
        }
        if (mFragments != null) {
            // Clearing keeps exactly three pages when the view is rebuilt; without it a second
            // onCreateView would leave six entries.
            mFragments.clear();
        }

        mFragments.add(new RealtimeClassroomFm2Fragment1(activity, rtCourseId, "all"));
        mFragments.add(new RealtimeClassroomFm2Fragment2(activity, rtCourseId,"started"));
        // The state strings are sent to the server as each list's filter.
        mFragments.add(new RealtimeClassroomFm2Fragment3(activity, rtCourseId,"ended"));
        /** viewpager加载adapter */
        mViewPager.setAdapter(mAdapter);
        /** TabLayout加载viewpager */
        mTabLayout.setViewPager(mViewPager);
        /** 默认显示第一页 */
        mViewPager.setCurrentItem(0);
    }

    /**
     * FragmentPagerAdapter keeps pages it has added in the fragment manager and calls getItem only
     * for positions with no existing fragment.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows the list, so mTitles1 needs at least as many entries.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gives the first title, matching the "all" page at index 0 of mFragments.
            return mTitles1[position];
        }

        @Override
        public Fragment getItem(int position) {//fragmentPagerAdapter自带缓存机制
            return mFragments.get(position);
        }
    }
}
