package com.alsania.zymk.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.PraxisPopuBean;

import java.util.List;

/**
 * The course tests tab: one row per chapter, its sections and sets listed by NewtestListjieAdapter.
 */
public class NewtestListzhangAdapter extends RecyclerView.Adapter<NewtestListzhangAdapter.ViewHolder> {
    private Activity mContext;
    private String courseId;
    private String serialId;
    private List<PraxisPopuBean> list;

    public NewtestListzhangAdapter(Activity mContext, String courseId, String serialId) {
        this.mContext = mContext;
        this.courseId = courseId;
        this.serialId = serialId;
    }

    public void setBean(List<PraxisPopuBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.praxis_popu_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PraxisPopuBean chapter = list.get(position);
        holder.mChapterTitle.setText(chapter.getTitle());
        NewtestListjieAdapter adapter = new NewtestListjieAdapter(mContext, courseId, serialId);
        holder.mSectionRv.setAdapter(adapter);
        adapter.setBean(chapter.getSections(), chapter.getExerciseSets());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mChapterTitle;
        RecyclerView mSectionRv;

        ViewHolder(View itemView) {
            super(itemView);
            mChapterTitle = (TextView) itemView.findViewById(R.id.mChapterTitle);
            mSectionRv = (RecyclerView) itemView.findViewById(R.id.mSectionRv);
            // The outer list scrolls; each chapter's list takes the height of all its rows.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mSectionRv.setLayoutManager(layoutManager);
            mSectionRv.setNestedScrollingEnabled(false);
        }
    }
}
