/*
 * Shows the download list taken from MyApplication in a RecyclerView and rebuilds its adapter
 * whenever FileDownloader reports a waiting, downloading, completed or failed status. Status
 * events can arrive before the view is inflated, so show() redraws only once the RecyclerView has
 * been bound. Each rebuild passes the newest speed text and the same list object that the fragment
 * fetched when it was constructed. In onCreateView the views are bound first, then the layout
 * manager and divider are set, and finally the adapter is attached.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.IsDownAdapter;
import com.alsania.zymk.util.RecycleViewDivider;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.wlf.filedownloader.listener.simple.OnSimpleFileDownloadStatusListener;

import java.util.List;

/**
 * Lists the file downloader's running downloads (MyApplication keeps them) in a RecyclerView and listens to FileDownloader status changes from onCreate
 * until onDestroy, not just while the view exists.
 */
public class IsDownFragment extends Fragment {
    @BindView(R.id.mIsDownRv)
    RecyclerView mIsDownRv;
    @BindView(R.id.mAllPause)
    RadioButton mAllPause;
    @BindView(R.id.mAllDwon)
    RadioButton mAllDwon;
    @BindView(R.id.mAllDelet)
    RadioButton mAllDelet;

    @BindView(R.id.ma)
    RadioGroup ma;
    /**
     * Stays null until the first downloading event, so adapters built before then receive null. It
     * is formatted by String.format with the default locale, so 12.345f becomes "12.3KB/s", and
     * some locales use a decimal comma instead.
     */
    private String speed;
    /**
     * Read once, when the fragment instance is created; later calls to setAdapter reuse this
     * reference rather than asking MyApplication again.
     */
    private List<DownloadFileInfo> downloads = MyApplication.getInstances().getDownloads();
    private IsDownAdapter isDownAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists, so events between onCreate and onCreateView are
        // ignored by show() until mIsDownRv is bound.
        FileDownloader.registerDownloadStatusListener(mOnFileDownloadStatusListener);
    }

    /**
     * The list is shown again as a download starts, runs, completes or fails; the speed of the running
     * one is shown on the rows.
     */
    private OnFileDownloadStatusListener mOnFileDownloadStatusListener = new OnSimpleFileDownloadStatusListener() {

        // Retrying, preparing, prepared and paused leave the rows as they are; only the four
        // callbacks that call show() redraw.
        @Override
        public void onFileDownloadStatusRetrying(DownloadFileInfo downloadFileInfo, int retryTimes) {

        }

        @Override
        public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {
            show();
        }

        @Override
        public void onFileDownloadStatusPreparing(DownloadFileInfo downloadFileInfo) {

        }

        @Override
        public void onFileDownloadStatusPrepared(DownloadFileInfo downloadFileInfo) {

        }

        @Override
        public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed,
                                                    long remainingTime) {
            // The speed is kept in a field and reaches the rows only through the new adapter that
            // show() creates next.
            speed = String.format("%.1fKB/s", downloadSpeed);
            show();
        }

        @Override
        public void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo) {

        }

        @Override
        public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {
            show();
        }

        @Override
        public void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo,
                                               FileDownloadStatusFailReason failReason) {
            // The type and url are read here, and the type is compared with the library's reason
            // constants.
            String failType = failReason.getType();
            String failUrl = failReason.getUrl();

            if (FileDownloadStatusFailReason.TYPE_URL_ILLEGAL.equals(failType)) {
                // TODO 下载failUrl出现异常，下载地址不合法

            } else if (FileDownloadStatusFailReason.TYPE_STORAGE_SPACE_IS_FULL.equals(failType)) {
                // TODO 存储空间不足

            } else if (FileDownloadStatusFailReason.TYPE_NETWORK_DENIED.equals(failType)) {
                // TODO 网络异常，无法连接，可提示用户检查网络设置

            } else if (FileDownloadStatusFailReason.TYPE_NETWORK_TIMEOUT.equals(failType)) {
                // TODO 网络异常，连接超时，可提示用户网络链接超时，稍后重试

            }

            // 查看异常
            Throwable ex = failReason.getCause();
            // 查看异常描述信息
            String errorMsg = failReason.getMessage();
            // Every failure redraws the list, whichever branch above matched.
            show();
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; without it, FileDownloader would still hold
        // this listener and call into the fragment after it is destroyed.
        FileDownloader.unregisterDownloadStatusListener(mOnFileDownloadStatusListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's own root layout_ attributes are not applied
        // from the container.
        View view =inflater.inflate(R.layout.is_down,null);
        // Fills the @BindView fields from view; after this, mIsDownRv is no longer null, and
        // show() uses that as its signal.
        ButterKnife.bind(this,view);
        initView();
        setAdapter();
        return view;
    }

    private void setAdapter() {

        // A new adapter is built on every call, so every event replaces the whole adapter and the
        // RecyclerView rebinds all of its rows.
        isDownAdapter = new IsDownAdapter(getActivity(), speed, downloads);
        mIsDownRv.setAdapter(isDownAdapter);
    }

    /**
     * Shows the current downloads once the view exists.
     */
    private void show() {
        // Guards against events that arrive between onCreate and onCreateView; onCreateView
        // attaches an adapter itself anyway.
        if (mIsDownRv != null) {
            setAdapter();
        }
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        mIsDownRv.setLayoutManager(layoutManager);
        // Each onCreateView inflates a fresh RecyclerView, so exactly one divider decoration is
        // added per view.
        mIsDownRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                2, getResources().getColor(R.color.line)));
    }

}
