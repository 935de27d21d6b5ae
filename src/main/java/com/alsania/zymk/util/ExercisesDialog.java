/*
 * Shows a question's attachment files in a bottom dialog as a vertical list. Tapping an item loads
 * every stored download record through the greenDAO session and compares each record's network
 * path with the item's path. A matching record whose local file exists opens that file, except
 * paths ending in "swf", which only show a toast. A matching record whose local file is gone shows
 * a TiGanDialog with the recorded network path. If no record matches, a TiGanDialog is shown with
 * an empty path. files must be set before onCreateView, since the adapter and the click handler
 * index into it.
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
import com.alsania.zymk.adapter.ExerciseFilesAdapter;
import com.alsania.zymk.been.PraxisdetailsBeen;
import com.alsania.zymk.been.UpFilePath;
import com.alsania.zymk.greendao.UpFilePathDao;

import java.io.File;
import java.util.List;

public class ExercisesDialog extends BottomBaseDialog<ExercisesDialog> {
    private LinearLayoutManager layoutManager;
    private ExerciseFilesAdapter adapter;
    private List<PraxisdetailsBeen.QuestionsBean.QuestionFilesBean> files;
    private List<UpFilePath> upFilePaths;
    /**
     * Reset to true before each scan and set to false on any match. If it is still true after the
     * loop, no download record matched.
     */
    private boolean open = true;
    private UpFilePathDao upFilePathDao;
    @BindView(R.id.mSectionFiles)
    TextView mSectionFiles;
    @BindView(R.id.mExitFiles)
    ImageView mExitFiles;
    @BindView(R.id.mCourseFilesRv)
    RecyclerView mCourseFilesRv;
    private Context context;


    public ExercisesDialog(Context context,List<PraxisdetailsBeen.QuestionsBean.QuestionFilesBean> files) {
        super(context);
        this.context=context;
        this.files=files;
    }

    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.exercises_files, null);
        // Fills the @BindView fields from the inflated layout. This must happen before
        // mCourseFilesRv is used below.
        ButterKnife.bind(this,inflate);

        layoutManager = new LinearLayoutManager(context);
        mCourseFilesRv.setLayoutManager(layoutManager);
        adapter = new ExerciseFilesAdapter(context, files);
        mCourseFilesRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new ExerciseFilesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The DAO and all records are fetched again on every tap, so records saved after
                // the dialog opened are still found.
                upFilePathDao = MyApplication.getInstances().getDaoSession().getUpFilePathDao();
                upFilePaths = upFilePathDao.loadAll();
                open=true;
                // 已下载的文件直接打开，否则弹出下载对话框
                for(int i=0;i<upFilePaths.size();i++){
                    if (files.get(position).getPath().equals(upFilePaths.get(i).getNETPath())){
                        open=false;
                        if (FileUtils.fileIsExists(upFilePaths.get(i).getSDPath())){
                            File file = new File(upFilePaths.get(i).getSDPath());
                            Log.e("sssssss0", upFilePaths.get(i).getSDPath());
                            // This is a case-sensitive test on the network path, not on the local
                            // file name.
                            if(files.get(position).getPath().endsWith("swf")){
                                CustomToast.showToast(context,"手机不支持该文件格式");
                            }else {
                                FileUtils.openFile(file, context);
                            }

                        }else {
                            TiGanDialog tigandialog = new TiGanDialog(context, files.get(position),upFilePaths.get(i).getNETPath());
                            tigandialog.show();
                        }
                    }
                }
                if (open){
                    TiGanDialog tigandialog = new TiGanDialog(context, files.get(position),"");
                    tigandialog.show();
                }
            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The exit icon only dismisses the dialog and changes no other state.
        mExitFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


}
