/*
 * Lists the sections of one chapter and, inside each section row, builds a nested list of that
 * section's videos. It also decides whether a click on a video starts playback. When playback is
 * allowed, it sends an in-app broadcast with action "fillvideo" carrying the video's path, ids,
 * duration and record time, for any receiver in the app that listens for that action. Access is
 * granted for the teacher role read from the "Infor" preferences, for courses whose apply state is
 * "passed", and otherwise only for videos whose mid matches one of the first two entries of
 * midLists.
 */
package com.alsania.zymk.video;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.CourseDetailBeen;
import com.alsania.zymk.net.Network;

import java.util.ArrayList;
import java.util.List;

public class VideoCatalogSectionAdapter extends RecyclerView.Adapter {
    /**
     * Action string of the playback broadcast; receivers must register for this exact value.
     */
    public static final String action = "fillvideo";
    private CourseDetailBeen.BodyBean.ChaptersBean chaptersBean;
    private CourseDetailBeen courseDetailBeen;
    private ArrayList<String> midLists;
    private Context mContext;

    public VideoCatalogSectionAdapter(Context context, CourseDetailBeen.BodyBean.ChaptersBean chaptersBean, CourseDetailBeen courseDetailBeen, ArrayList<String> midLists) {
        mContext = context;
        this.chaptersBean = chaptersBean;
        this.courseDetailBeen = courseDetailBeen;
        this.midLists = midLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_catalog_section, parent, false);
        // A click on a whole section row reaches the optional listener with the row position
        // stored as the view tag in onBindViewHolder.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((int) v.getTag(), v);
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position1) {
        final int position = position1;
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Not recyclable, so each section row keeps the video adapter and click listener bound to
        // it.
        myViewHolder.setIsRecyclable(false);
        myViewHolder.itemView.setTag(position);
        final TextView mSectionTitle = myViewHolder.mSectionTitle;
        final RecyclerView mSectionItemRv = myViewHolder.mSectionItemRv;
        // The role is read on every bind; a missing key gives an empty string, which matches no
        // role and falls through to the other access checks.
        SharedPreferences preferences = mContext.getSharedPreferences("Infor", Context.MODE_PRIVATE);
        final String role = preferences.getString("role", "");
        mSectionTitle.setText(chaptersBean.getSections().get(position).getTitle());
        // The inner list does not scroll on its own and measures to fit all its videos, so the
        // section row grows to show them.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mSectionItemRv.setLayoutManager(manager);
        mSectionItemRv.setHasFixedSize(true);
        mSectionItemRv.setNestedScrollingEnabled(false);
        mSectionItemRv.setLayoutManager(manager);
        // The same list object is shared with the child adapter and captured by the click
        // listener, so a click position from the child indexes straight into it.
        final List<CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.VideosBeanX> videos = chaptersBean.getSections().get(position).getVideos();
        VideoSectionItemAdapter videoSectionItemAdapter = new VideoSectionItemAdapter(mContext, videos, courseDetailBeen, midLists);
        mSectionItemRv.setAdapter(videoSectionItemAdapter);
        // The ids are turned into strings once per bind by string concatenation; they belong to
        // this row's chapter and section, not to the clicked video.
        final String chapterId = chaptersBean.getChapterId() + "";
        final String sectionId = chaptersBean.getSections().get(position).getSectionId() + "";
        // Replaces any listener on the child adapter; pos is the video's index within this
        // section's list.
        videoSectionItemAdapter.setOnItemClickListener(new VideoSectionItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                // The teacher check comes first, so teachers can play any video whatever the
                // course's apply state or midLists.
                if (role.equals("teacher")) {
                    // Only the first file of the video entry is used; its path is appended to
                    // Network.netWork to form the path extra.
                    String path = Network.netWork + videos.get(pos).getVideos().get(0).getFile().getPath();
                    String videoSetId = videos.get(pos).getVideoSetId() + "";
                    String videoId = videos.get(pos).getVideos().get(0).getFile().getFileId() + "";
                    String duration = videos.get(pos).getVideos().get(0).getDuration() + "";
                    int recordTime = videos.get(pos).getRecordTime();

                    // setPackage limits delivery to receivers in this app's own package.
                    Intent intent = new Intent(action);
                    intent.putExtra("path", path);
                    intent.putExtra("title", videos.get(pos).getTitle());
                    intent.putExtra("chapterId", chapterId);
                    intent.putExtra("sectionId", sectionId);
                    intent.putExtra("videoSetId", videoSetId);
                    intent.putExtra("mid", videos.get(pos).getMid());
                    intent.putExtra("videoId", videoId);
                    intent.putExtra("duration", duration);
                    intent.putExtra("recordTime", recordTime);
                    intent.setPackage(mContext.getPackageName());
                    mContext.sendBroadcast(intent);
                    // notifyDataSetChanged rebinds this adapter's section rows, and each rebind
                    // builds fresh video adapters for them.
                    notifyDataSetChanged();
                } else if (courseDetailBeen.getBody().getCourseBase().getApply().equals("passed")) {
                    String path = Network.netWork + videos.get(pos).getVideos().get(0).getFile().getPath();
                    String videoSetId = videos.get(pos).getVideoSetId() + "";
                    String videoId = videos.get(pos).getVideos().get(0).getFile().getFileId() + "";
                    String duration = videos.get(pos).getVideos().get(0).getDuration() + "";
                    int recordTime = videos.get(pos).getRecordTime();
                    Intent intent = new Intent(action);
                    intent.putExtra("path", path);
                    intent.putExtra("title", videos.get(pos).getTitle());
                    intent.putExtra("chapterId", chapterId);
                    intent.putExtra("sectionId", sectionId);
                    intent.putExtra("videoSetId", videoSetId);
                    intent.putExtra("mid", videos.get(pos).getMid());
                    intent.putExtra("videoId", videoId);
                    intent.putExtra("duration", duration);
                    intent.putExtra("recordTime", recordTime);
                    intent.setPackage(mContext.getPackageName());
                    mContext.sendBroadcast(intent);
                    notifyDataSetChanged();
                } else {
                    // Otherwise only matching videos play: with exactly one mid, the video's mid
                    // must equal it. For example, midLists ["m1"] lets a video with mid "m1" play
                    // and ignores all others.
                    if (midLists.size() == 1 && videos.get(pos).getMid().equals(midLists.get(0))) {
                        String path = Network.netWork + videos.get(pos).getVideos().get(0).getFile().getPath();
                        String videoSetId = videos.get(pos).getVideoSetId() + "";
                        String videoId = videos.get(pos).getVideos().get(0).getFile().getFileId() + "";
                        String duration = videos.get(pos).getVideos().get(0).getDuration() + "";
                        int recordTime = videos.get(pos).getRecordTime();
                        Intent intent = new Intent(action);
                        intent.putExtra("path", path);
                        intent.putExtra("title", videos.get(pos).getTitle());
                        intent.putExtra("chapterId", chapterId);
                        intent.putExtra("sectionId", sectionId);
                        intent.putExtra("videoSetId", videoSetId);
                        intent.putExtra("mid", videos.get(pos).getMid());
                        intent.putExtra("videoId", videoId);
                        intent.putExtra("duration", duration);
                        intent.putExtra("recordTime", recordTime);
                        intent.setPackage(mContext.getPackageName());
                        mContext.sendBroadcast(intent);
                        notifyDataSetChanged();
                    }
                    // With two or more mids, only the first two are compared, so for
                    // ["m1","m2","m3"] a video with mid "m3" does not play. An empty midLists
                    // passes neither check, so no video plays. The size tests make the two checks
                    // exclusive.
                    if (midLists.size() >= 2 && (videos.get(pos).getMid().equals(midLists.get(0)) || videos.get(pos).getMid().equals(midLists.get(1)))) {
                        String path = Network.netWork + videos.get(pos).getVideos().get(0).getFile().getPath();
                        String videoSetId = videos.get(pos).getVideoSetId() + "";
                        String videoId = videos.get(pos).getVideos().get(0).getFile().getFileId() + "";
                        String duration = videos.get(pos).getVideos().get(0).getDuration() + "";
                        int recordTime = videos.get(pos).getRecordTime();
                        Intent intent = new Intent(action);
                        intent.putExtra("path", path);
                        intent.putExtra("title", videos.get(pos).getTitle());
                        intent.putExtra("chapterId", chapterId);
                        intent.putExtra("sectionId", sectionId);
                        intent.putExtra("videoSetId", videoSetId);
                        intent.putExtra("mid", videos.get(pos).getMid());
                        intent.putExtra("videoId", videoId);
                        intent.putExtra("duration", duration);
                        intent.putExtra("recordTime", recordTime);
                        intent.setPackage(mContext.getPackageName());
                        mContext.sendBroadcast(intent);
                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per section of the chapter given to the constructor.
        return chaptersBean.getSections().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mSectionTitle;
        public RecyclerView mSectionItemRv;

        public MyViewHolder(View itemView) {
            super(itemView);
            mSectionTitle = itemView.findViewById(R.id.mSectionTitle);
            mSectionItemRv = itemView.findViewById(R.id.mSectionItemRv);
        }
    }


    /**
     * Outer listener for section-row clicks; null means row clicks do nothing.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, View view);
    }
}
