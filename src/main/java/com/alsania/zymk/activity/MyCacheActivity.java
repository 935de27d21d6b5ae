/*
 * Lists the regular files in the ZYMK_files folder on external storage, newest first, keeping only
 * names that contain the search box text. Every refill goes through load, which rebuilds the
 * shared list from cachedFiles and then notifies the adapter. onResume, pull-to-refresh and each
 * edit of the search box all call load. The row click reads that same list by position, so the
 * list and the adapter's rows must stay in step.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.adapter.MyCacheAdapter;
import com.alsania.zymk.been.SDFile;
import com.alsania.zymk.util.FileUtils;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 离线缓存: the files downloaded on the device (ZYMK_files on the external storage), filtered by the
 * search box; a tap opens a file, the title icon opens the cache manager.
 */
public class MyCacheActivity extends AppCompatActivity {
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mMyDataRv)
    RecyclerView mMyDataRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.activity_my_cache_mSearch)
    EditText mSearch;
    /**
     * This is the one list the adapter is built with and the click handler reads; load clears and
     * refills it in place rather than assigning a new list.
     */
    private ArrayList<SDFile> list = new ArrayList<>();
    private MyCacheAdapter myCacheAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cache);
        ButterKnife.bind(this);
        // The status bar is tinted here through SetStatusbar only on API 19 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        titleContent.setText("离线缓存");
        mMyDataRv.setLayoutManager(new LinearLayoutManager(this));
        mMyDataRv.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));
        // The list is still empty at this point; the first fill comes from onResume, which runs
        // after onCreate.
        myCacheAdapter = new MyCacheAdapter(this, list);
        mMyDataRv.setAdapter(myCacheAdapter);
        myCacheAdapter.setOnItemClickListener(new MyCacheAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                FileUtils.openFile(new File(list.get(position).filepath), MyCacheActivity.this);
            }
        });
        mTitleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyCacheActivity.this, CacheManageActivity.class));
            }
        });
        // Only pull-down refresh is used, since load reads the whole folder at once and leaves
        // nothing to load later.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // load reads the disk synchronously, so the refresh can be finished as soon as it
                // returns.
                load();
                refreshLayout.finishRefreshing();
            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters by reading the folder again, not by filtering the current
                // list.
                load();
            }
        });
    }

    /**
     * Files downloaded while another screen was open show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        // Clearing first stops stale or filtered-out entries from surviving; trim drops the spaces
        // around the keyword.
        list.clear();
        list.addAll(cachedFiles(mSearch.getText().toString().trim()));
        myCacheAdapter.notifyDataSetChanged();
    }

    /**
     * The downloaded files whose name holds keyword, newest first.
     */
    public static ArrayList<SDFile> cachedFiles(String keyword) {
        ArrayList<SDFile> files = new ArrayList<>();
        // listFiles returns null when the folder is missing or is not a directory, and that case
        // yields an empty list.
        File[] all = new File(Environment.getExternalStorageDirectory(), "ZYMK_files").listFiles();
        if (all == null) {
            return files;
        }
        // Sorts by lastModified, descending: for times 200 and 100, Long.compare(200, 100) is
        // positive, so the file at 100 sorts after the one at 200.
        Arrays.sort(all, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File f : all) {
            // Subfolders are skipped and matching is case-sensitive; an empty keyword keeps every
            // file, since contains with an empty string is true.
            if (f.isFile() && f.getName().contains(keyword)) {
                files.add(new SDFile(f.getName(), f.getPath()));
            }
        }
        return files;
    }

    @OnClick(R.id.mBack)
    public void onClick() {
        finish();
    }
}
