/*
 * Header fragment with a search box and two toggles that swap the child area between a chapter
 * list and a type list. invit fills the child area with the chapter list and sets up the child
 * fragment manager that the toggle clicks reuse. TYPES records which child is shown (1 chapter, 2
 * type), and pressing Enter in the search box sends a broadcast with action "realtime", carrying
 * TYPES and the trimmed keyword. A hint overlay hides while the box has focus and returns when it
 * loses focus empty.
 */
package com.alsania.zymk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.been.RealtimeClassroomFragment1Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述	      顶部章节和类型切换、搜索等页面
 */

public class RealtimeClassroomFragment1 extends Fragment {
    /**
     * The broadcast action that a receiver must register for to get search requests.
     */
    public static final String REA = "realtime";
    /**
     * Sent as the "search" extra, so the receiver can tell whether the chapter list (1) or the
     * type list (2) is showing.
     */
    private int TYPES = 1;
    @BindView(R.id.mSearch)
    EditText mSearch;
    private Activity activity;
    @BindView(R.id.mSearchHint)
    RelativeLayout mSearchHint;
    @BindView(R.id.text1_zhangjie)
    TextView zhangjie;
    @BindView(R.id.text2_type)
    TextView type;
    private List<RealtimeClassroomFragment1Bean> list = new ArrayList<>();
    private FragmentManager fm;
    private FragmentTransaction ft;
    private String rtCourseId;
    private String name;

    /**
     * Values go into fields for this instance and into the arguments bundle for a re-created one.
     */
    public RealtimeClassroomFragment1(Activity activity, String rtCourseId, String name) {
        this.activity = activity;
        this.rtCourseId = rtCourseId;
        this.name = name;
        Bundle args = new Bundle();
        args.putString("rtCourseId", rtCourseId);
        args.putString("name", name);
        setArguments(args);
    }

    public RealtimeClassroomFragment1() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        activity = getActivity();
        rtCourseId = getArguments().getString("rtCourseId");
        name = getArguments().getString("name");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bindings must run before invit and the listeners, which use the bound views.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment1_realtimeclassroom, null);
        ButterKnife.bind(this, view);
        // invit also assigns fm, which onViewClicked needs, so it must run before any toggle can
        // be pressed.
        invit();
        setListernSerch();
        return view;
    }

    private void setListernSerch() {
        mSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces both a down and an up event; acting on down only sends one
                // broadcast per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Surrounding spaces are dropped, so "  math " is sent as "math".
                    String trim = mSearch.getText().toString().trim();
                    View view2 = getActivity().getWindow().peekDecorView();
                    InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // The keyboard closes on every Enter, even when nothing is searched.
                    inputmanger.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                    // An empty or all-space box sends no broadcast.
                    if (!trim.equals("") && trim != null) {
                        Intent intent = new Intent(REA);
                        intent.putExtra("search", TYPES);
                        intent.putExtra("keyword", trim);
                        getActivity().sendBroadcast(intent);
                    }
                }
                // Returning false leaves the key event to the EditText's normal handling as well.
                return false;
            }
        });
        mSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus always hides the hint so the user can type.
                if (hasFocus) {
                    mSearchHint.setVisibility(View.GONE);
                } else {
                    // On losing focus the hint returns only if the box is blank; typed text stays
                    // visible.
                    if (mSearch.getText().toString().trim().equals("") || mSearch.getText().toString().trim() == null) {
                        mSearchHint.setVisibility(View.VISIBLE);
                    }

                }

            }
        });
    }

    /**
     * The first child is the chapter list, so TYPES is 1 again when the view is rebuilt.
     */
    private void invit() {
        TYPES = 1;
        // Kept in a field because onViewClicked starts its own transactions on it.
        fm = getChildFragmentManager();
        ft = fm.beginTransaction();
        // replace also drops a child the system re-created, so only one child sits in
        // smallfeamelayout.
        ft.replace(R.id.smallfeamelayout, new ZhangJieFragment1(activity, rtCourseId,null,name));
        ft.commit();
    }

    @OnClick({R.id.text1_zhangjie, R.id.text2_type})
    public void onViewClicked(View view) {
        // A committed transaction cannot be reused, so each click begins a new one.
        ft = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.text1_zhangjie:
                // Set before the swap, so a search sent afterwards targets the chapter list.
                TYPES = 1;
                // Replacing always builds a new child, so pressing the active toggle again reloads
                // that list.
                ft.replace(R.id.smallfeamelayout, new ZhangJieFragment1(activity, rtCourseId,null,name));
                // Colours and backgrounds swap so the pressed toggle looks selected and the other
                // looks unselected.
                zhangjie.setTextColor(Color.parseColor("#FFFFFF"));
                zhangjie.setBackgroundResource(R.drawable.type_lifted_shape);
                type.setTextColor(Color.parseColor("#1fc8ae"));
                type.setBackgroundResource(R.drawable.type_lrihht_shape);
                break;
            case R.id.text2_type:
                // A later search is marked for the type list.
                TYPES = 2;
                ft.replace(R.id.smallfeamelayout, new TypeFragment2( activity, rtCourseId,null,name));
                zhangjie.setTextColor(Color.parseColor("#1fc8ae"));
                zhangjie.setBackgroundResource(R.drawable.type_lift_shape);
                type.setTextColor(Color.parseColor("#FFFFFF"));
                type.setBackgroundResource(R.drawable.type_lrihhted_shape);
                break;
            default:
                break;
        }
        // The child swap and the new TYPES value take effect together; colours change at once
        // while the commit runs asynchronously.
        ft.commit();
    }

}
