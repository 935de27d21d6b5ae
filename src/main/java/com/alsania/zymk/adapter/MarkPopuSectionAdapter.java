/*
 * Drives a RecyclerView whose rows are the sections first and then the standalone exercise sets.
 * Each section row shows its title above a nested ListView of that section's exercise sets, filled
 * by ItemCorrPopuSectionAdapter. Each exercise-set row shows its title after the prefix "习题：".
 * Tapping a nested item or an exercise-set row sends a broadcast with action "che" and the set id
 * as the string extra "exerciseSetId". Nothing shows until setBean supplies the lists.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.PraxisPopuBean;
import com.alsania.zymk.util.CustomToast;

import java.util.List;

public class MarkPopuSectionAdapter extends RecyclerView.Adapter {

    /**
     * Context used to inflate rows and to send the broadcasts.
     */
    private Activity mContext;
    /**
     * Sections; they take adapter positions 0 to list.size() - 1 whenever this list is non-empty.
     */
    private List<PraxisPopuBean.SectionsBean> list;
    /**
     * Exercise sets; they follow the sections, or start at position 0 when there are no sections.
     */
    private List<PraxisPopuBean.ExerciseSetsBeanX> listex;

    /**
     * Intent action for every broadcast this adapter sends, so receivers must register for "che"
     * to get the chosen exercise-set id.
     */
    public static final String action = "che";
    public MarkPopuSectionAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores both list references and redraws every row; either list may be null, which counts as
     * empty.
     */
    public void setBean(List<PraxisPopuBean.SectionsBean> list,List<PraxisPopuBean.ExerciseSetsBeanX> listex)
    {
        this.list=list;
        this.listex=listex;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.praxis_popu_section, parent, false);
      return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {



        MyViewHolder viewHolder= (MyViewHolder) holder;
        viewHolder.itemView.setTag(position);

        TextView mSection=viewHolder.mSection;
        ListView mlistview=viewHolder.mlistview;
        // Only section rows get a nested list. Exercise-set rows clear the adapter and listener so
        // that a recycled holder does not keep a previous section's items.
        if (list!=null && position<list.size()) {
            // A fresh nested adapter is built on every bind, so the nested list always reflects
            // the section now at this position.
            ItemCorrPopuSectionAdapter adapter = new ItemCorrPopuSectionAdapter(mContext);
            adapter.setBean(list.get(position).getExerciseSets());
            mlistview.setAdapter(adapter);
            mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Guards the index i into the section's sets; when they are null or empty, a
                    // toast is shown and nothing is broadcast.
                    if (list.get(position).getExerciseSets()!=null &&list.get(position).getExerciseSets().size()!=0) {
                        // Appending "" turns the id into a string whatever its type, so it can
                        // travel as a String extra.
                        String exerciseSetId2 = list.get(position).getExerciseSets().get(i).getExerciseSetId() + "";
                        Log.e("exerciseSetId2", exerciseSetId2);
                        Intent intent1 = new Intent(action);
                        intent1.putExtra("exerciseSetId", exerciseSetId2 + "");
                        mContext.sendBroadcast(intent1);
                    }else {

                        CustomToast.showToast(mContext, "没有数据");
                    }
                }
            });

        } else {
            mlistview.setAdapter(null);
            mlistview.setOnItemClickListener(null);
        }

        // With both lists non-empty, positions past the sections index listex by offset: with 3
        // sections and 2 sets there are 5 rows, and position 4 reads listex.get(1).
        if (list!=null && list.size()>0 &&listex!=null && listex.size()>0)  {
            if (position<list.size()) {
                mSection.setText(list.get(position).getTitle());
                // Section titles are not clickable; clearing the listener stops a recycled holder
                // that last showed an exercise set from still broadcasting.
                mSection.setOnClickListener(null);
            }else {
                mSection.setText("习题：" + listex.get(position - list.size() ).getTitle());
             mSection.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     String exerciseSetId1 = listex.get(position - list.size()).getExerciseSetId() + "";
                     Log.e("exerciseSetId1", exerciseSetId1);

                     Intent intent1 = new Intent(action);
                     intent1.putExtra("exerciseSetId", exerciseSetId1 + "");
                     mContext.sendBroadcast(intent1);

                 }
               });
            }
        } else if (list!=null  &&  list.size()>0 &&  listex==null ||  listex.size()<=0){
            mSection.setText(list.get(position).getTitle());
        }else if (list==null || list.size()<=0 &&listex!=null  && listex.size()>0) {
            mSection.setText("习题：" + listex.get(position).getTitle());
            mSection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // here list is null or empty, so the position indexes listex directly
                    String exerciseSetId = listex.get(position).getExerciseSetId() + "";
                    Log.e("exerciseSetId2", exerciseSetId);

                    Intent intent1 = new Intent(action);
                    intent1.putExtra("exerciseSetId", exerciseSetId + "");
                    mContext.sendBroadcast(intent1);

                }
            });
        }



    }

    @Override
    public int getItemCount() {

        // Null and empty lists both count as empty. The result is the sum when both have items,
        // otherwise the size of the non-empty one, and 0 when neither has items.
        if (list!=null && list.size()>0 &&listex!=null && listex.size()>0) {
            return list.size()+listex.size();
        }else if (list!=null  &&  list.size()>0 &&  (listex==null ||  listex.size()<=0)){
            return list.size();
        }else if ((list==null || list.size()<=0) &&listex!=null  && listex.size()>0) {
            return listex.size();
        }else {
            return 0;
        }
    }
    public static interface OnItemClickListener {
        void onItemClick(int position, View View);
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }



    /**
     * Caches the section title view and the nested ListView of each row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView mSection;
        public ListView mlistview;
        public MyViewHolder(View itemView) {
            super(itemView);
            mSection = itemView.findViewById(R.id.mSection);
            mlistview = itemView.findViewById(R.id.id_listview);
        }
    }
}
