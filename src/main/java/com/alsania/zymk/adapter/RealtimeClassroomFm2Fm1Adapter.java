/*
 * Lists a realtime course's activities grouped by chapterSection: setBean supplies the rows, and
 * each bound row shows its title above a ListView filled by an item adapter built from that row's
 * activities and the course id given at construction.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.RTActivitySetModelBean;

import java.util.List;

/**
 * Activities of a realtime course, one row per chapterSection, each listing its activities
 * through RealtimeClassroomFm2Fm1itemAdapter.
 */
public class RealtimeClassroomFm2Fm1Adapter extends RecyclerView.Adapter<RealtimeClassroomFm2Fm1Adapter.ChapterHolder> {
    private Activity activity;
    private String rtCourseId;
    private List<RTActivitySetModelBean.BodyBean> list;
    private RTActivitySetModelBean bean;

    public RealtimeClassroomFm2Fm1Adapter(Activity activity, String rtCourseId) {
        this.activity = activity;
        this.rtCourseId = rtCourseId;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it show only after
     * another notify; every row is redrawn.
     */
    public void setBean(List<RTActivitySetModelBean.BodyBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setBean_bean(RTActivitySetModelBean bean) {
        this.bean = bean;
    }

    @Override
    public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChapterHolder(LayoutInflater.from(activity).inflate(R.layout.item_realtime_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ChapterHolder holder, int position) {
        holder.title.setText(list.get(position).getChapterSection());
        // A new item adapter is set on every bind, so a recycled holder's ListView never shows the
        // previous row's activities.
        holder.list.setAdapter(new RealtimeClassroomFm2Fm1itemAdapter(activity, list.get(position).getActivities(), rtCourseId));
    }

    @Override
    public int getItemCount() {
        // Zero rows until setBean is first called, since list starts null.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the title and nested list once per inflated row, not on every bind.
     */
    static class ChapterHolder extends RecyclerView.ViewHolder {
        TextView title;
        ListView list;

        ChapterHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.chapter_title);
            list = itemView.findViewById(R.id.chapter_list);
        }
    }
}
