/*
 * Lays out a course catalog in which each row shows a chapter title and holds a nested,
 * non-scrolling RecyclerView of that chapter's sections, filled by CatalogSectionAdapter. The row
 * count comes from the course body's chapter list, while titles, sections and ids come from
 * chaptersBeanList and section data from Chapterlists. All three must therefore have at least that
 * many entries, in matching order. An optional item listener receives the row position through the
 * view tag.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.CourseDetailBeen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CatalogAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private CourseDetailBeen courseDetailBeen;
    private String midBr;
    private List<CourseDetailBeen.BodyBean.ChaptersBean> chaptersBeanList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Map>>> Chapterlists;

    public CatalogAdapter(Context mContext, CourseDetailBeen courseDetailBeen,ArrayList<ArrayList<ArrayList<Map>>> Chapterlists,String midBr ,List<CourseDetailBeen.BodyBean.ChaptersBean> chaptersBeanList) {
        this.mContext = mContext;
        this.courseDetailBeen = courseDetailBeen;
        this.Chapterlists = Chapterlists;
        this.midBr = midBr;
        this.chaptersBeanList = chaptersBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.catalog_fragment_item, parent , false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener!=null){
                    // The tag is the position set during binding, so the cast relies on the holder
                    // having been bound.
                    mOnItemClickListener.onItemClick((Integer)v.getTag(),v);
                }
            }
        });
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder mHolder = (MyViewHolder) holder;
        // Turning off recycling stops this holder from being reused for another position, so each
        // chapter keeps its own nested section list.
        mHolder.setIsRecyclable(false);
        mHolder.itemView.setTag(position);
        final TextView mChapterTitle = mHolder.mChapterTitle;
        RecyclerView mSectionRv = mHolder.mSectionRv;
        mChapterTitle.setText(chaptersBeanList.get(position).getTitle());
        String cId = chaptersBeanList.get(position).getChapterId()+"";
        final CourseDetailBeen.BodyBean.ChaptersBean chaptersBean = courseDetailBeen.getBody().getChapters().get(position);

        // Vertical scrolling is switched off so the nested list never scrolls by itself and the
        // outer catalog handles all scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            public boolean canScrollVertically() {
                //重写该方法，不让RecyclerView竖直滚动
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the nested list take the height of all its section rows instead of a
        // fixed viewport.
        linearLayoutManager.setAutoMeasureEnabled(true);
        mSectionRv.setLayoutManager(linearLayoutManager);
        mSectionRv.setHasFixedSize(true);
        // With nested scrolling disabled, scroll gestures on the sections are not passed through
        // the nested-scrolling chain.
        mSectionRv.setNestedScrollingEnabled(false);
        String Apply = courseDetailBeen.getBody().getCourseBase().getApply();
        // A fresh section adapter is built on every bind from the row's Chapterlists entry, its
        // sections and its chapter id as a string, together with the course's apply value, the
        // course body and midBr.
        CatalogSectionAdapter fragmentSectionAdapter = new CatalogSectionAdapter(mContext,Apply,courseDetailBeen.getBody(),Chapterlists.get(position),midBr,chaptersBeanList.get(position).getSections(),chaptersBeanList.get(position).getChapterId()+"");
        mSectionRv.setAdapter(fragmentSectionAdapter);
    }

    @Override
    public int getItemCount() {
        // This count must not exceed the sizes of chaptersBeanList or Chapterlists, or binding
        // throws an index exception.
        return courseDetailBeen.getBody().getChapters().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView mChapterTitle;
        public RecyclerView mSectionRv;

        public MyViewHolder(View itemView) {
            super(itemView);
            mSectionRv = itemView.findViewById(R.id.mSectionRv);
            mChapterTitle = itemView.findViewById(R.id.mChapterTitle);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, so row clicks do nothing before then.
     */
    OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
        public void onItemClick(int position,View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

}
