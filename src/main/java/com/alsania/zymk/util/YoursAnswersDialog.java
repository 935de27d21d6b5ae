/*
 * Bottom dialog that lists a question's files and, on a tap, opens a local copy or shows a
 * JieXiDialog. Each click loads all UpFilePath records from the greenDAO session held by
 * MyApplication and compares their network paths with the tapped file's path. A match whose local
 * file exists is opened through FileUtils, except that paths ending in "swf" get a toast instead.
 * A match without a local file, or no match at all, shows a JieXiDialog.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.YoursAnswersAdapter;
import com.alsania.zymk.been.StudentListBeen;
import com.alsania.zymk.been.UpFilePath;
import com.alsania.zymk.greendao.UpFilePathDao;

import java.io.File;
import java.util.List;

public class YoursAnswersDialog extends BottomBaseDialog<YoursAnswersDialog> {
    @BindView(R.id.mExitFiles)
    ImageView mExitFiles;
    @BindView(R.id.mSectionFiles)
    TextView mSectionFiles;
    /**
     * Each click uses this to record whether no UpFilePath matched. It is reset at the start of
     * every click; without the reset, a match on an earlier click would suppress the JieXiDialog
     * on a later one.
     */
    private boolean open = true;
    @BindView(R.id.mCourseFilesRv)
    RecyclerView mCourseFilesRv;
    private LinearLayoutManager layoutManager;
    private List<UpFilePath> upFilePaths;
    private UpFilePathDao upFilePathDao;
    private Context context;
    private List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.QuestionFilesBean> files;
    private YoursAnswersAdapter adapter;

    public YoursAnswersDialog(Context context, List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.QuestionFilesBean> files) {
        super(context);
        this.context = context;
        this.files = files;
    }

    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());
        // Clears the exit animation set on the base dialog.
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.exercises_files, null);
        ButterKnife.bind(this, inflate);
        layoutManager = new LinearLayoutManager(context);
        mCourseFilesRv.setLayoutManager(layoutManager);
        adapter = new YoursAnswersAdapter(context, files);
        mCourseFilesRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new YoursAnswersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                upFilePathDao = MyApplication.getInstances().getDaoSession().getUpFilePathDao();
                // The records are reloaded on every click, so entries saved after the dialog
                // opened are still found.
                upFilePaths = upFilePathDao.loadAll();
                open = true;
                // The loop does not stop at the first match, so every record with the same network
                // path is handled; two such records can open two files or two dialogs.
                for (int i = 0; i < upFilePaths.size(); i++) {
                    if (files.get(position).getPath().equals(upFilePaths.get(i).getNETPath())) {
                        open = false;
                        if (FileUtils.fileIsExists(upFilePaths.get(i).getSDPath())) {
                            if (FileUtils.fileIsExists(upFilePaths.get(i).getSDPath())) {
                                File file2 = new File(upFilePaths.get(i).getSDPath());
                                Log.e("sssssss0", upFilePaths.get(i).getSDPath());
                                if (files.get(position).getPath().endsWith("swf")) {
                                    CustomToast.showToast(context, "手机不支持该文件格式");
                                } else {
                                    FileUtils.openFile(file2, context);
                                }
                            }
                        } else {
                            // This branch runs when a record matches but its local path no longer
                            // names an existing file, and the dialog receives that record's
                            // network path.
                            final com.alsania.zymk.util.JieXiDialog jieXiDialog = new com.alsania.zymk.util.JieXiDialog(context, files.get(position), upFilePaths.get(i).getNETPath());
                            jieXiDialog.show();
                        }
                    }
                }
                // When no record matched, the dialog is shown with an empty path instead.
                if (open) {
                    final com.alsania.zymk.util.JieXiDialog jieXiDialog = new com.alsania.zymk.util.JieXiDialog(context, files.get(position), "");
                    jieXiDialog.show();
                }
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mExitFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
