/*
 * Lists the chapters of a course as the outer level of a three-level catalog: each chapter row
 * shows its title and builds its own inner list of sections from the same course data. The course
 * object and midLists are handed down unchanged to the section adapter, which passes them on to
 * the per-video adapter. Clicks on a chapter row go to an optional listener with the row's
 * position, read back from the view tag set during binding.
 */
package com.alsania.zymk.video;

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

public class VideoCatalogAdapter extends RecyclerView.Adapter {
    private CourseDetailBeen courseDetailBeen;
    private ArrayList<String> midLists;
    private Context mContext;

    public VideoCatalogAdapter(Context context, CourseDetailBeen courseDetailBeen, ArrayList<String> midLists) {
        mContext = context;
        this.courseDetailBeen = courseDetailBeen;
        this.midLists = midLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.catalog_fragment_item1, parent, false);
        // The listener is looked up at click time, so it may be set after rows are created; with
        // none set, clicks are ignored.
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
        // Holders are kept out of the recycle pool, so each chapter row keeps the nested adapter
        // made for it instead of being reused for another chapter.
        myViewHolder.setIsRecyclable(false);
        myViewHolder.itemView.setTag(position);
        myViewHolder.mChapterTitle.setText(courseDetailBeen.getBody().getChapters().get(position).getTitle());
        // The inner list cannot scroll by itself and auto-measures to its full height, so all
        // sections of a chapter show inside the row and only the outer list scrolls.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        myViewHolder.mSectionRv.setLayoutManager(manager);
        myViewHolder.mSectionRv.setHasFixedSize(true);
        myViewHolder.mSectionRv.setNestedScrollingEnabled(false);
        VideoCatalogSectionAdapter sectionAdapter = new VideoCatalogSectionAdapter(mContext, courseDetailBeen.getBody().getChapters().get(position), courseDetailBeen, midLists);
        myViewHolder.mSectionRv.setAdapter(sectionAdapter);
    }

    @Override
    public int getItemCount() {
        // One row per chapter; the chapter list is read from the course object on each call.
        return courseDetailBeen.getBody().getChapters().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView mSectionRv;
        public TextView mChapterTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            mSectionRv = itemView.findViewById(R.id.mSectionRv);
            mChapterTitle = itemView.findViewById(R.id.mChapterTitle);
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
