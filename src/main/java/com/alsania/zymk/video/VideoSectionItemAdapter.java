/*
 * Shows the video titles of one section and sets, for each video, whether a label view is visible,
 * following the same access rules the section adapter uses to allow playback. Clicks are passed to
 * a listener with the row position; the section adapter installs that listener and decides what
 * the click does.
 */
package com.alsania.zymk.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.CourseDetailBeen;

import java.util.ArrayList;
import java.util.List;

public class VideoSectionItemAdapter extends RecyclerView.Adapter {
    private CourseDetailBeen courseDetailBeen;
    private List<CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.VideosBeanX> videos;
    private ArrayList<String> videosPath = new ArrayList<>();
    private ArrayList<String> midLists;
    private Context mContext;
    private String apply;

    public VideoSectionItemAdapter(Context context, List<CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.VideosBeanX> videos, CourseDetailBeen courseDetailBeen, ArrayList<String> midLists) {
        mContext = context;
        this.videos = videos;
        this.courseDetailBeen = courseDetailBeen;
        this.midLists = midLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_section_item, parent, false);
        // The position is read from the view tag, which onBindViewHolder sets, so the listener
        // receives an index into videos.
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
        // Kept out of recycling, so each row keeps the tag and label visibility it was bound with.
        myViewHolder.setIsRecyclable(false);
        myViewHolder.itemView.setTag(position);
        final TextView mSectionTitle = myViewHolder.mSectionTitle;
        final TextView mSectionLook = myViewHolder.mSectionLook;
        mSectionTitle.setText(videos.get(position).getTitle());
        SharedPreferences preferences = mContext.getSharedPreferences("Infor", Context.MODE_PRIVATE);
        // A missing role gives an empty string, which is treated as a non-teacher.
        String role = preferences.getString("role", "");
        // Teachers, and courses whose apply state is "passed", never show the label.
        if (role.equals("teacher")) {
            mSectionLook.setVisibility(View.GONE);
        } else {
            if (courseDetailBeen.getBody().getCourseBase().getApply().equals("passed")) {
                mSectionLook.setVisibility(View.GONE);
            } else {
                // The label is hidden by default, then shown only if this video's mid matches
                // midLists: the only entry when its size is 1, or either of the first two when it
                // has two or more. For example, with ["m1","m2"] a video with mid "m2" shows the
                // label and one with "m3" does not; with an empty midLists no label shows.
                mSectionLook.setVisibility(View.GONE);
                if (midLists.size() == 1) {
                    if (videos.get(position).getMid().equals(midLists.get(0))) {
                        mSectionLook.setVisibility(View.VISIBLE);
                    }
                }
                if (midLists.size() >= 2) {
                    if (videos.get(position).getMid().equals(midLists.get(0)) || videos.get(position).getMid().equals(midLists.get(1))) {
                        mSectionLook.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per video in the list passed in, which is the same list the section adapter
        // indexes on click.
        return videos.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mSectionTitle;
        public TextView mSectionLook;

        public MyViewHolder(View itemView) {
            super(itemView);
            mSectionTitle = itemView.findViewById(R.id.mSectionTitle);
            mSectionLook = itemView.findViewById(R.id.mSectionLook);
        }
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, View view);
    }
}
