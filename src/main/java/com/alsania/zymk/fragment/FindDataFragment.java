/*
 * Builds a four-tab data screen. onCreateView inflates the layout and binds the views. It then
 * fills the page list, gives it to a pager adapter, and only after that links the sliding tab
 * strip to the pager using the titles array. Titles and pages are matched by index: tab 0 shows
 * the recommend fragment, 1 the word fragment, 2 the movie fragment and 3 the image fragment. The
 * search icon opens the course data search screen.
 */
package com.alsania.zymk.fragment;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.activity.CourseDataSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料viewfragment
 */

public class FindDataFragment extends Fragment {
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPagerTab)
    ViewPager mViewPagerTab;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    /**
     * Must stay in the same order as the fragments added in initView, because the adapter and the
     * tab strip both read these by position.
     */
    String[] titles = {"全部", "文档", "视频", "图片"};
    List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.finddata_fragment, null);
        ButterKnife.bind(this, view);
        // Order matters here: the fragments list must be filled before the adapter reports its
        // count, and the adapter must be on the pager before the tab strip is attached to it.
        initView();
        setAdapter();
        viewPagerWithTabLayout();
        return view;
    }

    private void viewPagerWithTabLayout() {
        mTabLayout.setViewPager(mViewPagerTab, titles);
    }

    /**
     * Serves pages straight from the shared fragments list, so getCount is 4 once initView has
     * run.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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

    private void setAdapter() {
        // The child fragment manager nests the pages under this fragment instead of under the
        // activity.
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        mViewPagerTab.setAdapter(adapter);
    }


    @OnClick(R.id.mTitleSearch)
    public void onClick() {
        startActivity(new Intent(getActivity(), CourseDataSearchActivity.class));
    }

    private void initView() {
        // onCreateView can run again when the view is rebuilt, so clearing first keeps four
        // entries instead of eight.
        fragments.clear();
        FindDataRecommendFragment recommendFragment = new FindDataRecommendFragment();
        fragments.add(recommendFragment);
        FindDataWordFragment wordFragment = new FindDataWordFragment();
        fragments.add(wordFragment);
        FindDataMovieFragment movieFragment = new FindDataMovieFragment();
        fragments.add(movieFragment);
        FindDataImgFragment imgFragment = new FindDataImgFragment();
        fragments.add(imgFragment);
    }
}
