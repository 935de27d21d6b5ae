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
 * A catalog of exercise sets: one row per chapter, its sections and sets listed by the adapter
 * that sections() makes for it.
 */
public abstract class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {
    protected Activity mContext;
    private List<PraxisPopuBean> list;

    protected ChapterAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    public void setBean(List<PraxisPopuBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** The list of one chapter's sections and sets, filled. */
    protected abstract RecyclerView.Adapter sections(PraxisPopuBean chapter);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.praxis_popu_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PraxisPopuBean chapter = list.get(position);
        holder.mChapterTitle.setText(chapter.getTitle());
        holder.mSectionRv.setAdapter(sections(chapter));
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
            mChapterTitle = itemView.findViewById(R.id.mChapterTitle);
            mSectionRv = itemView.findViewById(R.id.mSectionRv);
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
