/*
 * Shows a course's chapter catalogue in a RecyclerView and keeps each video's playback position in
 * step with broadcasts from the player. onCreate reads the course bean and the current video mid
 * from the arguments, builds Chapterlists with one map per video, and registers two receivers,
 * which onDestroy unregisters. Both receivers update midBr. The progress receiver also rewrites
 * recordTime in the matching maps. Each then calls setAdapter, which builds a new CatalogAdapter
 * from Chapterlists, midBr and the chapter list. setAdapter uses the bound mCatalogRv, so it works
 * only after onCreateView has bound the views.
 */
package com.alsania.zymk.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.adapter.CatalogAdapter;
import com.alsania.zymk.been.CourseDetailBeen;
import com.alsania.zymk.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 目录
 */

public class CatalogFagment extends Fragment {

    @BindView(R.id.mCatalogRv)
    RecyclerView mCatalogRv;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.mDwonVideo)
    ImageView mDwonVideo;
    private CatalogAdapter catalogAdapter;
    private boolean visibleToUser;
    /**
     * Mid of the current video. It starts from the "mid" argument, every broadcast replaces it,
     * and it is handed to each new adapter.
     */
    private String midBr;
    private CourseDetailBeen courseDetailBeen;
    /**
     * Replaced in onCreate by the bean's own chapter list. The map structure below is indexed in
     * the same chapter and section order.
     */
    private List<CourseDetailBeen.BodyBean.ChaptersBean> chaptersBeanList = new ArrayList<>();


    /**
     * Both branches store the same value, so visibleToUser simply mirrors the latest hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.visibleToUser = isVisibleToUser;
        } else {
            this.visibleToUser = isVisibleToUser;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must hold a serialized CourseDetailBeen under "courseInfor". Otherwise the
        // cast or the getBody call fails before any list is built.
        Bundle bundle = getArguments();
        courseDetailBeen = (CourseDetailBeen) bundle.getSerializable("courseInfor");
        chaptersBeanList = courseDetailBeen.getBody().getChapters();
        midBr = bundle.getString("mid");

        // 章 -> 节 -> 视频(mid, recordTime, duration)
        for (int i = 0; i < chaptersBeanList.size(); i++) {
            // Positions i, j and k here match chaptersBeanList, so the adapter can reach a video's
            // map by the same chapter, section and video indices.
            ArrayList<ArrayList<Map>> Sectionslists = new ArrayList<>();
            for (int j = 0; j < chaptersBeanList.get(i).getSections().size(); j++) {
                ArrayList<Map> Videoslists = new ArrayList<>();
                for (int k = 0; k < chaptersBeanList.get(i).getSections().get(j).getVideos().size(); k++) {
                    Map map = new HashMap();
                    CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.VideosBeanX x =
                            chaptersBeanList.get(i).getSections().get(j).getVideos().get(k);
                    map.put("mid", x.getMid());
                    map.put("recordTime", (chaptersBeanList.get(i).getSections().get(j).getVideos().get(k)).getRecordTime());
                    // Duration is read from the first nested entry of each video, so every video
                    // needs at least one nested entry or get(0) throws.
                    map.put("duration", (chaptersBeanList.get(i).getSections().get(j).getVideos().get(k).getVideos().get(0)).getDuration());
                    Videoslists.add(map);
                }
                Sectionslists.add(Videoslists);
            }
            // Chapterlists is a field initialised at its declaration, so it already exists here
            // even though it is declared further down.
            Chapterlists.add(Sectionslists);
        }

        // Progress broadcasts carry an int "WhenPlaying" and a "mid" in their extras.
        IntentFilter filter = new IntentFilter("videoUpPro");
        getActivity().registerReceiver(broadcastReceiver, filter);

        // Video-switch broadcasts only carry a "mid".
        IntentFilter filter1 = new IntentFilter("video");
        getActivity().registerReceiver(broadcastReceiver1, filter1);

    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getExtras() must not be null. A missing "WhenPlaying" reads as 0 through
            // Bundle.getInt.
            int currentPositionWhenPlaying = intent.getExtras().getInt("WhenPlaying");
            midBr = intent.getExtras().getString("mid");
            Log.e("fragment", midBr);

            // Scans every chapter, section and video and writes the position into each map whose
            // mid matches, so duplicates all change. For example, mid "a" with WhenPlaying 12000
            // sets recordTime to 12000 in every map for "a".
            for (int i = 0; i < Chapterlists.size(); i++) {
                ArrayList<ArrayList<Map>> arrayLists = Chapterlists.get(i);
                for (int j = 0; j < arrayLists.size(); j++) {
                    ArrayList<Map> maps = arrayLists.get(j);
                    for (int k = 0; k < maps.size(); k++) {
                        String mid = (String) maps.get(k).get("mid");
                        if (mid.equals(midBr)) {
                            maps.get(k).put("recordTime", currentPositionWhenPlaying);
                        }
                    }
                }
            }

            setAdapter();
        }
    };

    BroadcastReceiver broadcastReceiver1 = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Changes only midBr, leaving every recordTime as it was. Rebuilding the adapter hands
            // it the new mid.
            midBr = intent.getExtras().getString("mid");
            Log.e("hhhh", "hhhhh");
            setAdapter();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These calls pair with the registrations in onCreate, so neither receiver fires after the
        // fragment is destroyed.
        getActivity().unregisterReceiver(broadcastReceiver);
        getActivity().unregisterReceiver(broadcastReceiver1);
    }

    /**
     * Chapter, then section, then video maps. They are built in onCreate and edited in place by
     * the progress receiver, and setAdapter passes this same list object.
     */
    private ArrayList<ArrayList<ArrayList<Map>>> Chapterlists = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.catalog_fragment, null);
        ButterKnife.bind(this, view);
        // initView must run before setAdapter because it installs the layout manager on the
        // RecyclerView that was just bound.
        initView();
        setAdapter();

        return view;
    }

    private void setAdapter() {

        // A new adapter replaces the previous one on every call instead of refreshing it, so each
        // broadcast redraws the whole catalogue.
        catalogAdapter = new CatalogAdapter(getActivity(), courseDetailBeen, Chapterlists, midBr, chaptersBeanList);
        mCatalogRv.setAdapter(catalogAdapter);

    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mCatalogRv.setLayoutManager(layoutManager);
        mCatalogRv.setHasFixedSize(true);
        mCatalogRv.setNestedScrollingEnabled(false);
        mCatalogRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.white)));

    }

    @OnClick(R.id.mDwonVideo)
    public void onClick() {
    }
}
