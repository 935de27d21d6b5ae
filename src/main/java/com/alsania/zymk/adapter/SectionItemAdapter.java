/*
 * Lists the videos of one course section in a RecyclerView and styles each row by the viewer's
 * role and the course's apply status. The constructor first scans every chapter, section and video
 * of the course detail to find the first two non-empty video mids in course order.
 * onBindViewHolder uses those mids to label preview rows for users whose status is not passed.
 * Users whose status is passed instead see a watch-progress percentage, computed from the parallel
 * maps list, and a highlight on the row whose mid equals midBr. Row clicks reach the optional
 * OnItemClickListener through the position stored in each view's tag.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.CourseDetailBeen;
import com.alsania.zymk.net.SharePreferce;
import com.alsania.zymk.util.PerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SectionItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.VideosBeanX> videos;
    private String apply;
    private CourseDetailBeen.BodyBean courseDetailBeen;
    private ArrayList<Map> maps;
    private String midBr;
    /**
     * Holds every non-empty mid of the whole course, in chapter, section and video order; it is
     * filled in the constructor and used only to pick firstTwo.
     */
    private ArrayList<String> videosPath = new ArrayList<>();
    private String[] firstTwo = new String[2];//前两个视频的mid
    private String chapterId;
    private String sectionId;

    public SectionItemAdapter(Context mContext, List<CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.VideosBeanX> videos, String apply, CourseDetailBeen.BodyBean courseDetailBeen, ArrayList<Map> maps, String midBr, String chapterId, String sectionId) {
        this.mContext = mContext;
        this.videos = videos;
        this.apply = apply;
        this.courseDetailBeen = courseDetailBeen;
        this.maps = maps;
        this.midBr = midBr;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        // Walks courseDetailBeen rather than the videos list, so the chosen pair are the first two
        // of the whole course, not of this section; null or empty mids are skipped.
        for (int i = 0; i < courseDetailBeen.getChapters().size(); i++) {
            for (int j = 0; j < courseDetailBeen.getChapters().get(i).getSections().size(); j++) {
                for (int k = 0; k < courseDetailBeen.getChapters().get(i).getSections().get(j).getVideos().size(); k++) {
                    for (CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.VideosBeanX x : videos) {
                    }
                    String mid = courseDetailBeen.getChapters().get(i).getSections().get(j).getVideos().get(k).getMid();//章下边所有视频
                    if (mid!=null&&!mid.equals("")){
                        videosPath.add(mid);
                    }
                }
            }
        }
        // Pads firstTwo so that both slots are non-null for the equals calls in onBindViewHolder.
        // Example: mids [a, b, c] give {a, b}, and a single mid a gives {a, ""}.
        if (videosPath.size()==0){
            firstTwo[0]="";
            firstTwo[1]="";
        }else if (videosPath.size()==1){
            firstTwo[0]=videosPath.get(0);
            firstTwo[1]="";
        }else{
            firstTwo[0]=videosPath.get(0);
            firstTwo[1]=videosPath.get(1);
        }
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.catalog_section_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                }
            }
        });

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Bound holders are not reused, so a row whose branch leaves some views untouched, such as
        // a passed-course row without videos, never shows colors, icons or visibility left over
        // from another row.
        viewHolder.setIsRecyclable(false);
        viewHolder.itemView.setTag(position);
        TextView mSectionTitle = viewHolder.mSectionTitle;
        TextView mVideoRate = viewHolder.mVideoRate;
        RelativeLayout mRate = viewHolder.mRate;
        TextView mSectionLook = viewHolder.mSectionLook;
        ImageView mSectionVideo = viewHolder.mSectionVideo;
        mSectionTitle.setText(videos.get(position).getTitle());
        // Teachers see neither progress nor the preview label. The role comes from the Infor
        // shared preferences and defaults to empty, which counts as a non-teacher.
        if (mContext.getSharedPreferences("Infor", Context.MODE_PRIVATE).getString("role", "").equals("teacher")) {
            mRate.setVisibility(View.GONE);
            mSectionLook.setVisibility(View.GONE);
        } else {
            if (courseDetailBeen.getCourseBase().getApply().equals("passed")) {
                mRate.setVisibility(View.VISIBLE);
                mSectionLook.setVisibility(View.GONE);
                if (videos.get(position).getVideos().size() > 0) {
                    // 观看时间
                    int recordTime = (int) maps.get(position).get("recordTime");
                    //视频时长
                    int duration = videos.get(position).getVideos().get(0).getDuration();
                    // maps must hold, at the same position as videos, an entry whose recordTime is
                    // an Integer, or the cast above fails. The percent is an integer: recordTime
                    // 45 with duration 60 gives 4500 / 60 = 75, and a zero duration gives 0
                    // instead of dividing by zero.
                    int schedule = duration == 0 ? 0 : recordTime * 100 / duration;
                    // Watch time can exceed the duration, for example 90 of 60 gives 150, so any
                    // value over 100 is shown as 100%.
                    if (schedule > 100) {
                        mVideoRate.setText("100%");
                    } else {
                        mVideoRate.setText(PerUtil.percent1(schedule));
                    }
                    // Binding the row that matches midBr also stores this adapter's chapterId and
                    // sectionId in the SharePreferce cache, so they are recorded whenever that row
                    // is displayed.
                    if (midBr.equals(videos.get(position).getMid())) {
                        SharePreferce.getInstance(mContext).setCache("chapterId", chapterId);
                        SharePreferce.getInstance(mContext).setCache("sectionId", sectionId);
                        mVideoRate.setTextColor(Color.parseColor("#1fc8ae"));
                        mSectionTitle.setTextColor(Color.parseColor("#1fc8ae"));
                        mSectionVideo.setImageResource(R.drawable.section_video_check);
                    } else {
                        mVideoRate.setTextColor(Color.parseColor("#999999"));
                        mSectionTitle.setTextColor(Color.parseColor("#999999"));
                        mSectionVideo.setImageResource(R.drawable.section_video);
                    }
                }
            } else {
                mRate.setVisibility(View.GONE);
                // For a course that is not passed, only the first two videos of the whole course
                // get the visible mSectionLook label.
                if (firstTwo[0].equals(videos.get(position).getMid())||firstTwo[1].equals(videos.get(position).getMid())){
                    mSectionLook.setVisibility(View.VISIBLE);
                }else {
                    mSectionLook.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView mVideoRate;
        public TextView mSectionTitle, mSectionLook;
        public RelativeLayout mRate;
        public ImageView mSectionVideo;

        public MyViewHolder(View itemView) {
            super(itemView);

            mVideoRate = itemView.findViewById(R.id.mVideoRate);
            mRate = itemView.findViewById(R.id.mRate);
            mSectionTitle = itemView.findViewById(R.id.mSectionTitle);
            mSectionLook = itemView.findViewById(R.id.mSectionLook);
            mSectionVideo = itemView.findViewById(R.id.mSectionVideo);
        }
    }

}
