/*
 * Shows a bottom dialog that lists a section's files in a RecyclerView and opens the one the user
 * taps. A click copies that file's fields into a FindFilesBeen.BodyBean, puts it in a bundle under
 * "file" and starts a video or document activity based on category and type, then dismisses.
 * setUiBeforShow wires the exit icon to close the dialog.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.alsania.zymk.R;
import com.alsania.zymk.activity.PdfPttActivity;
import com.alsania.zymk.activity.VideoDetailsActivity;
import com.alsania.zymk.adapter.CourseFilesAdapter;
import com.alsania.zymk.been.CourseDetailBeen;
import com.alsania.zymk.been.FindFilesBeen;

import java.util.List;

public class MyCourseFilesDialog extends BottomBaseDialog<MyCourseFilesDialog> {

    @BindView(R.id.mSectionFiles)
    TextView mSectionFiles;
    @BindView(R.id.mExitFiles)
    ImageView mExitFiles;
    @BindView(R.id.mCourseFilesRv)
    RecyclerView mCourseFilesRv;
    private Context context;
    /**
     * The list is held by this dialog and by the adapter; the positions the adapter reports are
     * indexes into it.
     */
    private List<CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.FilesBean> files;
    private LinearLayoutManager layoutManager;
    private CourseFilesAdapter adapter;

    public MyCourseFilesDialog(Context context, List<CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.FilesBean> files) {
        super(context);
        this.context=context;
        this.files=files;
    }

    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.course_files, null);
        ButterKnife.bind(this,inflate);
        // The adapter and layout manager are created per inflation, after ButterKnife.bind has set
        // mCourseFilesRv.
        layoutManager = new LinearLayoutManager(context);
        mCourseFilesRv.setLayoutManager(layoutManager);
        adapter = new CourseFilesAdapter(context,files);
        mCourseFilesRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CourseFilesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The section file's fields are copied one by one into the FindFilesBeen type,
                // which is what goes into the bundle.
                FindFilesBeen.BodyBean bodyBean=new FindFilesBeen.BodyBean();
                CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.FilesBean bodyBean1=files.get(position);
                bodyBean.setCategory(bodyBean1.getCategory());
                bodyBean.setCommentCount(bodyBean1.getCommentCount());
                bodyBean.setCover(bodyBean1.getCover());
                bodyBean.setDownload(bodyBean1.getDownload());
                bodyBean.setExplore(bodyBean1.getExplore());
                bodyBean.setExtendInfo(bodyBean1.getExtendInfo());
                bodyBean.setFileId(bodyBean1.getFileId());
                bodyBean.setHightRepute(bodyBean1.getHightRepute());
                bodyBean.setIsCollected(bodyBean1.isIsCollected());
                bodyBean.setMajore(bodyBean1.getMajore());
                bodyBean.setName(bodyBean1.getName());
                bodyBean.setOwnerId(bodyBean1.getOwnerId());
                bodyBean.setOwnerName(bodyBean1.getOwnerName());
                bodyBean.setPath(bodyBean1.getPath());
                bodyBean.setPreviewUrl(bodyBean1.getPreviewUrl());
                bodyBean.setScore(bodyBean1.getScore());
                bodyBean.setSize(bodyBean1.getSize());
                bodyBean.setSummary(bodyBean1.getSummary());
                bodyBean.setType(bodyBean1.getType());
                bodyBean.setUpdateTime(bodyBean1.getUpdateTime());

                Bundle mBundle = new Bundle();
                mBundle.putSerializable("file", bodyBean);
                mBundle.putSerializable("file", bodyBean);
                // Category is checked first: category "video" or type "mp3" opens
                // VideoDetailsActivity, so a file with category "doc" and type "mp3" opens it too;
                // anything else opens PdfPttActivity.
                if (files.get(position).getCategory().equals("video")){
                    Intent mIntent = new Intent(context, VideoDetailsActivity.class);
                    mIntent.putExtra("file", mBundle);
                    context.startActivity(mIntent);
                    // Each branch dismisses after it starts the activity, so the list closes once
                    // a file opens.
                    dismiss();
                }else if (files.get(position).getType().equals("mp3")){
                    Intent mIntent = new Intent(context, VideoDetailsActivity.class);
                    mIntent.putExtra("file", mBundle);
                    context.startActivity(mIntent);
                    dismiss();
                }else {
                    Intent mIntent = new Intent(context, PdfPttActivity.class);
                    mIntent.putExtra("file", mBundle);
                    context.startActivity(mIntent);
                    dismiss();
                }
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Set here and not in onCreateView, because it needs mExitFiles, which is bound only after
        // inflation.
        mExitFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
