/*
 * Shows, in a vertical list, the downloaded files that MyCacheActivity.cachedFiles("") returns,
 * and opens a tapped file with FileUtils.openFile. A download-status listener stays registered
 * from onCreate to onDestroy and calls load on every completed download. The fragment and its
 * adapter share one ArrayList, which load clears and refills in place before it notifies the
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

import com.alsania.zymk.R;
import com.alsania.zymk.activity.MyCacheActivity;
import com.alsania.zymk.adapter.MyCacheAdapter;
import com.alsania.zymk.been.SDFile;
import com.alsania.zymk.util.FileUtils;
import com.alsania.zymk.util.RecycleViewDivider;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.wlf.filedownloader.listener.simple.OnSimpleFileDownloadStatusListener;

import java.io.File;
import java.util.ArrayList;

/**
 * "下载完成": the finished downloads (the offline cache's files), reloaded when a download
 * completes; a tap opens a file.
 */
public class EndDownFragment extends Fragment {
    /**
     * Shared with the adapter; load refills it in place rather than replacing it, so the adapter
     * always reads the current entries.
     */
    private ArrayList<SDFile> list = new ArrayList<>();
    private MyCacheAdapter adapter;

    /**
     * Only completion is handled here; the other status callbacks are left to the simple listener
     * base class.
     */
    private OnFileDownloadStatusListener mOnFileDownloadStatusListener = new OnSimpleFileDownloadStatusListener() {
        @Override
        public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {
            load();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's lifetime rather than its view's, so a completion can
        // arrive when no view exists; load copes with that.
        FileDownloader.registerDownloadStatusListener(mOnFileDownloadStatusListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileDownloader.unregisterDownloadStatusListener(mOnFileDownloadStatusListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView mEndDownRv = (RecyclerView) inflater.inflate(R.layout.end_down, container, false);
        mEndDownRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEndDownRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                2, getResources().getColor(R.color.line)));
        adapter = new MyCacheAdapter(getActivity(), list);
        adapter.setOnItemClickListener(new MyCacheAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes the same list the adapter displays, so the tapped row maps to
                // that entry's filepath.
                FileUtils.openFile(new File(list.get(position).filepath), getActivity());
            }
        });
        mEndDownRv.setAdapter(adapter);
        // Fills the list for the first display; every later completed download calls load again.
        load();
        return mEndDownRv;
    }

    private void load() {
        list.clear();
        list.addAll(MyCacheActivity.cachedFiles(""));
        // Null when a download completes before onCreateView has built the adapter; the list is
        // still refilled and appears once the adapter is created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
