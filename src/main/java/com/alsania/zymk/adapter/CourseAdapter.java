/*
 * Shows course search results in a RecyclerView, one row per entry of the list given to the
 * constructor. onCreateViewHolder inflates a row and attaches a click handler to it.
 * onBindViewHolder stores the row's position as the row's tag, then fills the name, school,
 * semester, learned text, cover image and a progress wheel from the list entry. The click handler
 * reads that tag back and forwards it to the listener given through setOnItemClickListener. Until
 * a listener is set, clicks are ignored. The list is held by reference, so the caller's later
 * changes show once the adapter is notified.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.been.CourseSearchBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.progressbar.NiceProgressBar;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter {
   private Context mContext;
   private ArrayList<CourseSearchBeen.BodyBean> lists;

   public CourseAdapter(Context mContext,ArrayList<CourseSearchBeen.BodyBean> lists) {
      this.mContext=mContext;
      this.lists=lists;
   }

   /**
    * Stays null until setOnItemClickListener is called. The click handler checks it first, so
    * clicks before then do nothing.
    */
   CourseAdapter.OnItemClickListener mOnItemClickListener;

   /**
    * 创建ViewHold
    */
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.course_fragment_item, parent, false);
      //这个View其实就是ViewHolder的根View(R.layout.course_fragment_item)
      // 在这里对根View的点击事件进行监听，将位置和View传出去使用
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (mOnItemClickListener != null) {
               // The position comes from the tag written in onBindViewHolder, so it is the
               // position of the item last bound to this recycled row.
               mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
            }
         }
      });
      // 创建一个ViewHolder
      return new MyViewHolder(view);
   }

   /**
    * Looks up the row's child views once per inflated row, so each bind does not repeat
    * findViewById.
    */
   class MyViewHolder extends RecyclerView.ViewHolder {
      public ImageView mTeacherHead;
      public TextView mCourseName;
      public TextView mCourseSchool;
      public TextView mCourseClass;
      public TextView mCourseChapter;
      public NiceProgressBar progressbar;


      public MyViewHolder(View itemView) {
         super(itemView);
         // mTeacherHead holds the mCourseImg view, and onBindViewHolder loads the course cover
         // into it.
         mTeacherHead = itemView.findViewById(R.id.mCourseImg);
         mCourseName = itemView.findViewById(R.id.mCourseName);
         mCourseSchool = itemView.findViewById(R.id.mCourseSchool);
         mCourseClass = itemView.findViewById(R.id.mCourseClass);
         mCourseChapter = itemView.findViewById(R.id.mCourseChapter);
         progressbar = itemView.findViewById(R.id.progressbar);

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
      // Rewritten on every bind because rows are recycled. A stale tag would report the wrong
      // position to the click listener.
      viewHolder.itemView.setTag(position);
      NiceProgressBar progressbar;
      TextView mCourseChapter;
      ImageView mTeacherHead;
      TextView mCourseName;
      TextView mCourseSchool;
      TextView mCourseClass;
      progressbar=viewHolder.progressbar;
      mCourseChapter=viewHolder.mCourseChapter;
      mTeacherHead =viewHolder.mTeacherHead;
      mCourseName =viewHolder.mCourseName;
      mCourseSchool=viewHolder.mCourseSchool;
      mCourseClass=viewHolder.mCourseClass;
      // A null learned value becomes an empty string, so a recycled row does not keep the previous
      // item's chapter text.
      if(lists.get(position).getLearned()==null){
         mCourseChapter.setText("");
      }else{
         mCourseChapter.setText(lists.get(position).getLearned());
      }
      // Concatenating with "" turns any value into a string. A null field is shown as the text
      // "null".
      mCourseClass.setText(""+lists.get(position).getSemester());
      mCourseSchool.setText(""+lists.get(position).getSchool());
      mCourseName.setText(""+lists.get(position).getName());



      // The cover path is appended to the Network.netWork base. If loading fails, the courdemo
      // drawable is shown.
      Picasso.with(mContext).
              load(Network.netWork+lists.get(position).getCover())
              .error(R.drawable.courdemo).into(mTeacherHead);

      // Turns the fraction into a whole percent by truncating, not rounding: 0.456 × 100 = 45.6,
      // which becomes 45.
      int maxProgress=(int)(lists.get(position).getLearnedProgress()*100);
      // Sets the wheel's maximum text value and colours, then shows it without animation on every
      // bind.
      progressbar.setTextMax(maxProgress)
              .showWithPercent(true)
              .setTextColor(mContext.getResources().getColor(R.color.text3))
              .setDefaultWheelColor(mContext.getResources().getColor(R.color.line))
              .setWheelColor(mContext.getResources().getColor(R.color.progressbar))
              .noAnimShow();
   }

   @Override
   public int getItemCount() {
      // The row count follows the current size of the shared list.
      return lists.size();
   }

   public void setOnItemClickListener(CourseAdapter.OnItemClickListener onItemClickListener) {
      mOnItemClickListener = onItemClickListener;
   }


   /**
    * The callback receives the tagged adapter position and the clicked row's root view.
    */
   public interface OnItemClickListener {

      void onItemClick(int position, View v);

   }
}
