/*
 * Builds the schedule screen: a titled header with a search button and a tab strip over a pager of
 * child pages. init reads the stored role and fills fragments with that role's pages, setAdapter
 * wraps them in a pager adapter on the child fragment manager, and viewPagerWithTabLayout links
 * the tab strip to the pager. Page titles come from one of two arrays chosen by the same role
 * test, so each title lines up with the page at the same index.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.activity.CourseSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Course tabs. Students get the course, test and realtime tabs. Any other role, including an empty stored
 * role, also gets the manage and pending tabs.
 */
public class ScheduleFragment extends Fragment {
    @BindView(R.id.mViewPagerTab)
    ViewPager mViewPagerTab;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    private String role;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    /**
     * Titles for non-student roles, in the order init adds their four pages.
     */
    String[] titles={"课程","测试","管理","待审"};
    /**
     * Titles for students, matching the three student pages in order.
     */
    String[] titles1={"课程","测试","实时"};

    List<Fragment> fragments = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.schedule_fragment,null);
        ButterKnife.bind(this,view);
        init();
        // init must run first so fragments and role are set before the adapter reads them.
        setAdapter();
        viewPagerWithTabLayout();
        return view;

    }

    // tab联动viewpager;
    private void viewPagerWithTabLayout() {
        // Runs after setAdapter so the tab strip can take its tabs from the pager's adapter.
        mTabLayout.setViewPager(mViewPagerTab);
    }

    private void setAdapter() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        MyAdapter adapter= new MyAdapter(getChildFragmentManager());

        mViewPagerTab.setAdapter(adapter);
    }

    private class MyAdapter extends FragmentPagerAdapter{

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

            // role is not null here because init reads it with a default, and repeating init's
            // test keeps the chosen array the same length as the page list.
            return role.equals("student")?titles1[position]:titles[position];
        }
    }

    private void init() {
        titleContent.setText("课程表");
        // Cleared so that recreating the view does not add a second set of pages.
        fragments.clear();
        role = getActivity().getSharedPreferences("Infor", getActivity().MODE_PRIVATE).getString("role", "");
        if(role.equals("student")){
            CourseFragment courseFragment=new CourseFragment();
            fragments.add(courseFragment);
            ExercisesFragment exercisesFragment=new ExercisesFragment();
            fragments.add(exercisesFragment);
            fragments.add(new RealtimeCourseFagment());
        }else{
            CourseFragment courseFragment=new CourseFragment();
            fragments.add(courseFragment);
            ExercisesFragment exercisesFragment=new ExercisesFragment();
            fragments.add(exercisesFragment);
            CoursesManageFragment coursesManageFragment=new CoursesManageFragment();
            fragments.add(coursesManageFragment);
            CoursesPendingFragment coursesPendingFragment=new CoursesPendingFragment();
            fragments.add(coursesPendingFragment);
        }
    }

    @OnClick({R.id.mTitleSearch})
    public void OnClick(){
        startActivity(new Intent(getActivity(),CourseSearchActivity.class));
    }
}
