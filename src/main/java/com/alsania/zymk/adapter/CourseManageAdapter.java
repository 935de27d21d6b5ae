/*
 * Shows rows for the entries in a list, each carrying a nested course, a corrected progress value
 * and a corrected count. It reuses the course row layout: course name, school, semester and cover,
 * a progress wheel, and a "已批改：" line. Creation attaches a click handler that forwards the row's
 * position tag to the listener set through setOnItemClickListener. Binding writes that tag and
 * refills every view. Because rows are recycled, every bind must set each view again.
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
import com.alsania.zymk.been.TeacherExerciseBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.progressbar.NiceProgressBar;

import java.util.ArrayList;

public class CourseManageAdapter extends RecyclerView.Adapter {
   private Context mContext;
   private ArrayList<TeacherExerciseBeen.BodyBean> lists;

   public CourseManageAdapter(Context mContext,ArrayList<TeacherExerciseBeen.BodyBean> lists) {
      this.mContext=mContext;
      this.lists=lists;
   }

   /**
    * Null until set. The click handler checks it, so clicks before then do nothing.
    */
   CourseManageAdapter.OnItemClickListener mOnItemClickListener;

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
               // The tag is the position written by the latest onBindViewHolder for this row.
               mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
            }
         }
      });
      // 创建一个ViewHolder
      return new MyViewHolder(view);
   }

   class MyViewHolder extends RecyclerView.ViewHolder {
      public ImageView mTeacherHead;
      public ImageView mCourseImg;
      public TextView mCourseName;
      public TextView mCourseSchool;
      public TextView mCourseClass;
      public TextView mCourseChapter;
      public NiceProgressBar progressbar;


      public MyViewHolder(View itemView) {
         super(itemView);
         // Both image fields are looked up from the same mCourseImg view. Binding loads the cover
         // through mCourseImg.
         mCourseImg = itemView.findViewById(R.id.mCourseImg);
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
      // Rewritten each bind so the click listener gets the current position of this recycled row.
      viewHolder.itemView.setTag(position);
      NiceProgressBar progressbar;
      TextView mCourseChapter;
      ImageView mCourseImg;
      TextView mCourseName;
      TextView mCourseSchool;
      TextView mCourseClass;
      progressbar=viewHolder.progressbar;
      mCourseChapter=viewHolder.mCourseChapter;
      mCourseImg =viewHolder.mCourseImg;
      mCourseName =viewHolder.mCourseName;
      mCourseSchool=viewHolder.mCourseSchool;
      mCourseClass=viewHolder.mCourseClass;
      // Course fields are passed to setText as returned, without the "" + conversion used in
      // CourseAdapter.
      mCourseClass.setText(lists.get(position).getCourse().getSemester());
      mCourseSchool.setText(lists.get(position).getCourse().getSchool());
      mCourseName.setText(lists.get(position).getCourse().getName());

       // The cover path is appended to the Network.netWork base. The no_data drawable is shown if
       // loading fails.
       Picasso.with(mContext).
               load(Network.netWork+lists.get(position).getCourse().getCover())
              .error(R.drawable.no_data).into(mCourseImg);



      // The progress is scaled by 100 into a percent value, for example 0.5 gives 50. It is then
      // shown on the wheel without animation.
      progressbar.setTextMax(lists.get(position).getCorrectedProgress()*100)
              .showWithPercent(true)
              .setTextColor(mContext.getResources().getColor(R.color.text3))
              .setDefaultWheelColor(mContext.getResources().getColor(R.color.line))
              .setWheelColor(mContext.getResources().getColor(R.color.progressbar))
              .noAnimShow();

      // A null corrected value shows the label alone. Otherwise the value is appended, for example
      // "已批改：" followed by the count. Both branches set the text, so recycled rows are reset.
      if(lists.get(position).getCorrected()==null){
         mCourseChapter.setText("已批改：");
      }else{
         mCourseChapter.setText("已批改："+lists.get(position).getCorrected());
      }


   }

   @Override
   public int getItemCount() {
      // The row count follows the list size.
      return lists.size();
   }

   /**
    * Replaces any previous listener.
    */
   public void setOnItemClickListener(CourseManageAdapter.OnItemClickListener onItemClickListener) {
      mOnItemClickListener = onItemClickListener;
   }


   /**
    * Receives the tagged adapter position and the clicked row view.
    */
   public interface OnItemClickListener {

      void onItemClick(int position, View v);

   }
}
