/*
 * Cache management screen with two tabs: downloads in progress and finished downloads. onCreate
 * binds the views and wires the title check box to switch its text between cancel and select. It
 * then builds the fragment list, sets a pager adapter over that list, and links the tab strip to
 * the pager. The tab strip is linked only after the pager has its adapter, because it reads the
 * page count and titles from that adapter.
 */
package com.alsania.zymk.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.fragment.EndDownFragment;
import com.alsania.zymk.fragment.IsDownFragment;
import com.alsania.zymk.util.SetStatusbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存管理界面
 */
public class CacheManageActivity extends AppCompatActivity {
    @BindView(R.id.mBack)
    ImageView mBack;

    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleChoose)
    CheckBox mTitleChoose;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPagerTab)
    ViewPager mViewPagerTab;
    /**
     * Tab titles, indexed in step with fragments: position 0 is in progress and position 1 is
     * finished.
     */
    String[] titles = {"正在下载", "下载完成"};
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_manage);
        // On KITKAT and older the status bar is tinted with the theme color. Newer versions take
        // no action here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
        } else {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        ButterKnife.bind(this);
        titleContent.setText("缓存管理");
        mTitleChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the label changes. The checked state is not passed on to the fragments
                // anywhere in this class.
                if (isChecked) {
                    mTitleChoose.setText("取消");
                } else {
                    mTitleChoose.setText("选择");
                }
            }
        });
        init();
        setAdapter();
        viewPagerWithTabLayout();
    }

    private void viewPagerWithTabLayout() {
        mTabLayout.setViewPager(mViewPagerTab);
    }

    private void setAdapter() {
        // FragmentPagerAdapter keeps the fragments it has created in the fragment manager, so
        // getItem is called only for pages that do not exist yet.
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        mViewPagerTab.setAdapter(adapter);
    }

    /**
     * The order of the adds sets the page order, which must match titles.
     */
    private void init() {
        IsDownFragment isDownFragment = new IsDownFragment();
        fragments.add(isDownFragment);
        EndDownFragment endDownFragment = new EndDownFragment();
        fragments.add(endDownFragment);
    }

    @OnClick(R.id.mBack)
    public void onClick() {
        finish();
    }

    /**
     * 适配器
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
            // The count comes from fragments, so titles needs at least as many entries for
            // getPageTitle to stay in range. Right now there are 2 of each.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
