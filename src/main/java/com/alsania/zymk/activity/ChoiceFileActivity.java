/*
 * Lets the user pick a file from external storage and passes its path on to FillInforActivity.
 * onCreate sets up the list. A background thread then walks the storage tree into files and, back
 * on the UI thread, builds the adapter. Next reads the adapter's chosen index and sends the file
 * at that index as the "filePath" extra.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.adapter.DiskFileAdapter;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 选择本地文件
 */
public class ChoiceFileActivity extends AppCompatActivity {
    @BindView(R.id.mBack)
    ImageView mBack;

    @BindView(R.id.mNext)
    TextView mNext;
    @BindView(R.id.mFileRv)
    RecyclerView mFileRv;
    @BindView(R.id.titleContent)
    TextView titleContent;
    private LinearLayoutManager layoutManager;
    private DiskFileAdapter diskFileAdapter;
    /**
     * Filled only by the background scan and read only after the scan ends. It is passed to the
     * adapter, and the adapter's chosen value is used as an index into it.
     */
    private ArrayList<File> files = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_file);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
        } else {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        initView();
        // The scan of the whole storage runs off the main thread; the list is shown when it ends.
        new Thread(() -> {
            listFiles(Environment.getExternalStorageDirectory());
            runOnUiThread(this::setAdapter);
        }).start();
    }

    private void setAdapter() {
        diskFileAdapter = new DiskFileAdapter(this, files);
        mFileRv.setAdapter(diskFileAdapter);
    }

    /**
     * The device's files, those in sub-folders too; hidden ones are left out.
     */
    private void listFiles(File dir) {
        // listFiles returns null for a folder that cannot be read, so such a folder is skipped.
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        // Sorting puts each folder's entries in name order. Because sub-folders are walked in
        // place, their files land between neighbouring entries. For example, a.txt, b/ holding
        // c.txt, and d.txt produce a.txt, b/c.txt, d.txt.
        Arrays.sort(list);
        for (File f : list) {
            if (f.isHidden()) {
                continue;
            }
            if (f.isDirectory()) {
                listFiles(f);
            } else {
                files.add(f);
            }
        }
    }

    private void initView() {
        layoutManager=new LinearLayoutManager(this);
        mFileRv.setLayoutManager(layoutManager);
        // The divider color comes from R.color.line.
        mFileRv.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));
    }

    @OnClick({R.id.mBack, R.id.mNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mNext:
                // The adapter stays null until the scan ends, and a chosen value below zero means
                // nothing is picked. In both cases a toast is shown and the screen stays open.
                if (diskFileAdapter == null || diskFileAdapter.chosen < 0) {
                    CustomToast.showToast(this, "请选择文件");
                    break;
                }
                startActivity(new Intent(ChoiceFileActivity.this, FillInforActivity.class)
                        .putExtra("filePath", files.get(diskFileAdapter.chosen).getPath()));
                break;
            case R.id.mBack:
                finish();
                break;
        }
    }
}
