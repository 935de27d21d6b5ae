/*
 * Hosts the find page: a title bar and two swipeable tabs, course and data. The tabs are shown
 * through a ViewPager whose adapter serves pages from a list built in init. onCreateView fills
 * that list and attaches the adapter, and only then links the tab strip to the pager, which takes
 * its tab labels from the adapter's page titles.
 */
package com.alsania.zymk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现主页，课程和资料 的选择
 */
public class FindFragment extends Fragment  {
    @BindView(R.id.titleContent)
    TextView titleContent;@BindView(R.id.mTitleSearch)
     ImageView mTitleSearch;
    @BindView(R.id.mViewPagerTab)
    ViewPager mViewPagerTab;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    /**
     * Tab labels, indexed in parallel with fragments; getPageTitle reads titles[position], so both
     * must hold the same count.
     */
    String[] titles = {"课程", "资料"};
    List<Fragment> fragments = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_fragment, null);
        ButterKnife.bind(this, view);
        titleContent.setText("发现");
        init();
        setAdapter();
        viewPagerWithTabLayout();
        return view;

    }
    private void viewPagerWithTabLayout() {
        mTabLayout.setViewPager(mViewPagerTab);

    }

    private void setAdapter() {
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        mViewPagerTab.setAdapter(adapter);
    }

    private void init() {
        // fragments is a field that outlives the view, so clearing it stops a recreated view from
        // adding a second pair of pages.
        fragments.clear();
        FindCourseFragment findCourseFragment =new FindCourseFragment();
        fragments.add(findCourseFragment);
        FindDataFragment findDataFragment =new FindDataFragment();
        fragments.add(findDataFragment);
    }
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in init; FragmentPagerAdapter calls this only when it
            // has no stored fragment for the position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
