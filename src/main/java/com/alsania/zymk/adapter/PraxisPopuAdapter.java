package com.alsania.zymk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.alsania.zymk.been.PraxisPopuBean;

/**
 * The catalog popup of an exercise set: one row per chapter, its sections and sets listed by
 * PraxisPopuSectionAdapter, which opens the chosen set.
 */
public class PraxisPopuAdapter extends ChapterAdapter {
    private PopupWindow mPopupWindow;

    public PraxisPopuAdapter(Activity mContext, PopupWindow mPopupWindow) {
        super(mContext);
        this.mPopupWindow = mPopupWindow;
    }

    @Override
    protected RecyclerView.Adapter sections(PraxisPopuBean chapter) {
        PraxisPopuSectionAdapter adapter = new PraxisPopuSectionAdapter(mContext, mPopupWindow);
        adapter.setBean(chapter.getSections(), chapter.getExerciseSets());
        return adapter;
    }
}
