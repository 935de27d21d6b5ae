/*
 * Shows one real-time course as five swipeable pages under a sliding tab strip. initViews reads
 * the course id, name, cover and other text extras from the launching intent and builds the five
 * page fragments from them. Only then does it set the pager adapter and attach the tab strip to
 * the pager. MyPagerAdapter reads the shared mFragments list for pages and mTitles1 for tab labels
 * by the same index, so the two must keep the same order and length.
 */
package com.alsania.zymk.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.fragment.RealtimeClassroomFragment1;
import com.alsania.zymk.fragment.RealtimeClassroomFragment2;
import com.alsania.zymk.fragment.RealtimeClassroomFragment3;
import com.alsania.zymk.fragment.RealtimeClassroomFragment4;
import com.alsania.zymk.fragment.RealtimeClassroomFragment5;

import java.util.ArrayList;

public class RealtimeClassroomActivity extends BaseActivitys {
    private String rtCourseId;

    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Filled once in initViews before the adapter is attached; the adapter reports its size as the
     * page count.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels indexed by page position: entry i labels mFragments entry i, so these five titles
     * pair with the five fragments added in initViews.
     */
    private final String[] mTitles1 = {"资料", "活动", "通知", "详情", "考勤"};
    private MyPagerAdapter mAdapter;
    private String learningAsk;
    private String examRule;
    private String realName;
    private String cover;
    private String name;

    @Override
    protected int getLayout() {
        return R.layout.activity_realtimeclassroom;
    }

    @Override
    protected void initViews() {
        // getExtras() must return a bundle here, or this line throws; any key missing from it
        // yields a null string for that field.
        rtCourseId = getIntent().getExtras().getString("rtCourseId");
        learningAsk = getIntent().getExtras().getString("learningAsk");
        examRule = getIntent().getExtras().getString("examRule");
        realName = getIntent().getExtras().getString("realName");
        cover = getIntent().getExtras().getString("cover");
        name = getIntent().getExtras().getString("name");

        setTitleViesible(name, "交流");
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());

        // With five titles this branch always runs, so the tabs divide the strip width equally.
        if (mTitles1.length >= 4) {
            mSlidingTabLayout.setTabSpaceEqual(true);
        }

        // The order of these adds fixes page order: positions 0 to 4 pair with mTitles1 entries 0
        // to 4.
        mFragments.add(new RealtimeClassroomFragment1(this, rtCourseId, name));
        mFragments.add(new RealtimeClassroomFragment2(this, rtCourseId));
        mFragments.add(new RealtimeClassroomFragment3(this, rtCourseId));
        mFragments.add(new RealtimeClassroomFragment4(this, realName, learningAsk, examRule, cover, name));
        mFragments.add(new RealtimeClassroomFragment5(this, rtCourseId));
        // The adapter is attached only after the list is full, because getCount reads its size;
        // setViewPager then builds one tab per page from getPageTitle.
        mViewPager.setAdapter(mAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    /**
     * FragmentPagerAdapter asks getItem for a page only when none is held in the fragment manager,
     * and this getItem returns the instances already built in the list rather than new ones.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the array directly, so a position past its length would throw; the titles
            // must never be fewer than the fragments.
            return mTitles1[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
