/*
 * Shows a list of students for marking, one row per entry, with real name, work number and a
 * graded/ungraded state label. Rows are inflated with a click handler that reads the position tag
 * set during binding and passes it to the listener from setOnItemClickListener, if any. Binding
 * sets every field and the state colour each time, so recycled rows never show stale values.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.StudentListBeen;

import java.util.ArrayList;

public class CourseMarkAdapter extends RecyclerView.Adapter {
   private Context mContext;
   private ArrayList<StudentListBeen.BodyBean> lists;

   public CourseMarkAdapter(Context mContext,ArrayList<StudentListBeen.BodyBean> lists) {
      this.mContext=mContext;
      this.lists=lists;
   }

   /**
    * Null until setOnItemClickListener is called. Clicks before then are ignored.
    */
   CourseMarkAdapter.OnItemClickListener mOnItemClickListener;

   /**
    * 创建ViewHold
    */
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.marking_item, parent, false);
      //这个View其实就是ViewHolder的根View(R.layout.marking_item)
      // 在这里对根View的点击事件进行监听，将位置和View传出去使用
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (mOnItemClickListener != null) {
               // Uses the Integer tag from the latest bind of this row.
               mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
            }
         }
      });
      // 创建一个ViewHolder
      return new MyViewHolder(view);
   }

   class MyViewHolder extends RecyclerView.ViewHolder {
      public TextView mMarkName;
      public TextView mMarkId;
      public TextView mMarkState;


      public MyViewHolder(View itemView) {
         super(itemView);
         mMarkName = itemView.findViewById(R.id.mMarkName);
         mMarkId = itemView.findViewById(R.id.mMarkId);
         mMarkState = itemView.findViewById(R.id.mMarkState);

      }
   }


   /**
    * 设置值
    *
    * @param position 下标
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // 绑定数据到ViewHolder上面
      MyViewHolder viewHolder = (MyViewHolder) holder;
      // Refreshed on every bind because the same row view is reused for other positions.
      viewHolder.itemView.setTag(position);
      TextView mMarkState;
      TextView mMarkName;
      TextView mMarkId;
      mMarkState=viewHolder.mMarkState;
      mMarkName=viewHolder.mMarkName;
      mMarkId=viewHolder.mMarkId;

      // A null work number shows as empty text. Otherwise "" + converts the number to a string for
      // setText.
      if(lists.get(position).getUserInfo().getWorkNumber()==null){
         mMarkId.setText("");
      }else{
         mMarkId.setText(""+lists.get(position).getUserInfo().getWorkNumber());
      }
      mMarkName.setText(lists.get(position).getUserInfo().getRealName());
      // Only the exact state "graded" counts as marked. Any other state is shown as not marked.
      // Both branches set text and colour so a recycled row does not keep the old colour.
      if(lists.get(position).getExerciseSet().getState().equals("graded")){
         mMarkState.setText("已批阅");
         mMarkState.setTextColor(Color.parseColor("#1fc8ae"));
      }else{
         mMarkState.setText("未批阅");
         mMarkState.setTextColor(Color.parseColor("#666666"));
      }

   }

   @Override
   public int getItemCount() {
      // The row count is the size of the student list.
      return lists.size();
   }

   /**
    * Only one listener is kept, and a new call replaces the old one.
    */
   public void setOnItemClickListener(CourseMarkAdapter.OnItemClickListener onItemClickListener) {
      mOnItemClickListener = onItemClickListener;
   }


   /**
    * Receives the tagged position and the clicked row view.
    */
   public interface OnItemClickListener {

      void onItemClick(int position, View v);

   }
}
