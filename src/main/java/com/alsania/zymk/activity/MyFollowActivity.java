/*
 * Shows a screen with two swipeable tabs, one per follow-list fragment, under a title bar whose
 * back button closes it. onCreate binds the views, then calls init, setAdapter and
 * viewPagerWithTabLayout in that order. init must fill the fragment list before the adapter counts
 * it, and the tab strip can only be linked once the pager has an adapter. The adapter reads the
 * fragments list and the titles array by the same position index.
 */
package com.alsania.zymk.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.fragment.FollowCouseFragment;
import com.alsania.zymk.fragment.FollowDataFragment;
import com.alsania.zymk.util.SetStatusbar;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPagerTab)
    ViewPager mViewPagerTab;

    /**
     * Tab labels, indexed in step with fragments: position 0 is the course fragment and position 1
     * the data fragment, so both must keep the same length and order.
     */
    String[] titles = {"课程","资料"};

    List<Fragment> fragments = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT){
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }

        init();
        setAdapter();
        viewPagerWithTabLayout();
    }

    private void viewPagerWithTabLayout() {
        // setViewPager builds the tab strip from the pager's adapter and its getPageTitle labels,
        // so it has to run after setAdapter.
        mTabLayout.setViewPager(mViewPagerTab);
    }

    private void setAdapter() {
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        mViewPagerTab.setAdapter(adapter);
    }

    private void init() {
        mBack.setVisibility(View.VISIBLE);
        mTitleSearch.setVisibility(View.GONE);
        titleContent.setText("关注");

        FollowCouseFragment followCouseFragment = new FollowCouseFragment();
        fragments.add(followCouseFragment);
        FollowDataFragment followDataFragment = new FollowDataFragment();
        fragments.add(followDataFragment);
    }

    @OnClick(R.id.mBack)
    public void onClick() {
        finish();
    }

    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem returns the instance built in init rather than a new one, so each position
            // always maps to the same fragment object.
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
