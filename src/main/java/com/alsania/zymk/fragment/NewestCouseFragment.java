/*
 * Shows a vertical, divided list of courses in a RecyclerView. The adapter is backed by the
 * fragment's own list, and a tap on any row opens CoursedetailsActivity. onCreateView binds the
 * views, then init sets the layout manager and divider, and then setAdapter attaches the adapter.
 */
package com.alsania.zymk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.CoursedetailsActivity;
import com.alsania.zymk.adapter.CouseActivityAdapter;
import com.alsania.zymk.been.CourseSearchBeen;
import com.alsania.zymk.util.RecycleViewDivider;

import java.util.ArrayList;

public class NewestCouseFragment extends Fragment {

    @BindView(R.id.mCourseRv)
    RecyclerView mCourseRv;
    private LinearLayoutManager layoutManager;
    private ArrayList<CourseSearchBeen.BodyBean> lists = new ArrayList<CourseSearchBeen.BodyBean>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_fragment, null);
        // Binding must come before init and setAdapter, because both of them dereference
        // mCourseRv.
        ButterKnife.bind(this, view);
        init();
        setAdapter();
        return view;
    }

    private void setAdapter() {
        // The adapter gets the same list instance, so any change to lists is visible to it.
        CouseActivityAdapter courseAdapter = new CouseActivityAdapter(getActivity(), lists);
        mCourseRv.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new CouseActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The row position is not passed on, so every row opens the same details screen
                // with no extras.
                startActivity(new Intent(getActivity(), CoursedetailsActivity.class));
            }
        });
    }

    private void init() {
        layoutManager = new LinearLayoutManager(getActivity());
        mCourseRv.setLayoutManager(layoutManager);
        // Adds a divider between vertically stacked rows, drawn with the line color resource.
        mCourseRv.addItemDecoration(new RecycleViewDivider(getActivity(),LinearLayoutManager.VERTICAL,16,getResources().getColor(R.color.line)));
    }
}
