/*
 * Shows a vertical, divided list of courses from an adapter that is created with only the
 * activity. A tap on a row shows a toast with the position the adapter reports. onCreateView binds
 * the views, then init installs the layout manager and divider, and then setAdapter attaches the
 * adapter.
 */
package com.alsania.zymk.fragment;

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
import com.alsania.zymk.adapter.PopularCouseFragmentAdapter;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.RecycleViewDivider;

public class PopularCouseFragment extends Fragment {
    @BindView(R.id.mCourseRv)
    RecyclerView mCourseRv;
    private LinearLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_fragment, null);
        // Binding must happen before init and setAdapter, which both use mCourseRv.
        ButterKnife.bind(this, view);
        init();
        setAdapter();
        return view;
    }

    private void setAdapter() {
        // Unlike the other course lists, this adapter is given no list from the fragment.
        PopularCouseFragmentAdapter courseAdapter = new PopularCouseFragmentAdapter(getActivity());
        mCourseRv.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new PopularCouseFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The toast text is a fixed prefix followed by the reported position.
                CustomToast.showToast(getActivity(), "点击了" + position + "位置");
            }
        });
    }

    private void init() {
        layoutManager = new LinearLayoutManager(getActivity());
        mCourseRv.setLayoutManager(layoutManager);
        // Adds the same divider as the newest-course list: drawn between vertical rows with the
        // line color resource.
        mCourseRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));
    }
}
