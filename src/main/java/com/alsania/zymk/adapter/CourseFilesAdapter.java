/*
 * Lists the files of one course section and picks an icon for each file from its type string.
 * onCreateViewHolder inflates a row with a name and an icon, and gives the row a click handler.
 * onBindViewHolder stores the position as the row's tag, sets the file name and chooses the icon.
 * The click handler passes the tagged position to the listener set through setOnItemClickListener,
 * if one is set.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.CourseDetailBeen;

import java.util.List;

public class CourseFilesAdapter extends RecyclerView.Adapter {
   private Context mContext;
   private List<CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.FilesBean> files;

   public CourseFilesAdapter(Context mContext,List<CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.FilesBean> files) {
      this.mContext=mContext;
      this.files=files;
   }

   /**
    * Null until setOnItemClickListener is called. Clicks before then are ignored.
    */
   CourseFilesAdapter.OnItemClickListener mOnItemClickListener;

   /**
    * 创建ViewHold
    */
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.course_files_item, parent, false);
      //这个View其实就是ViewHolder的根View(R.layout.course_files_item)
      // 在这里对根View的点击事件进行监听，将位置和View传出去使用
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (mOnItemClickListener != null) {
               // The position is read from the tag set during binding, not captured when the row
               // was created, so it stays correct after recycling.
               mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
            }
         }
      });
      // 创建一个ViewHolder
      return new MyViewHolder(view);
   }

   class MyViewHolder extends RecyclerView.ViewHolder {
      public ImageView mFilesImg;
      public TextView mFilesName;


      public MyViewHolder(View itemView) {
         super(itemView);
         mFilesImg = itemView.findViewById(R.id.mFilesImg);
         mFilesName = itemView.findViewById(R.id.mFilesName);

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
      // Refreshed on every bind so a recycled row reports the position of the item it now shows.
      viewHolder.itemView.setTag(position);
      ImageView mFilesImg;
      TextView mFilesName;
      mFilesImg=viewHolder.mFilesImg;
      mFilesName=viewHolder.mFilesName;
      mFilesName.setText(files.get(position).getName());
      String type = files.get(position).getType();
      // A String switch compares with equals and is case-sensitive, so "MP4" falls to default. A
      // null type throws NullPointerException. Every branch sets an icon, so a recycled row never
      // keeps the previous file's image.
      switch (type) {
         case "mp3":
               mFilesImg.setImageResource(R.drawable.my_mp3);
            break;
         case "mp4":
            mFilesImg.setImageResource(R.drawable.my_mp4);
            break;
         // pptx and ppt share one icon. The same holds for xlsx and xls, and for png and jpg.
         case "pptx":
            mFilesImg.setImageResource(R.drawable.my_ppt);
            break;
         case "ppt":
            mFilesImg.setImageResource(R.drawable.my_ppt);
            break;
         case "doc":
            mFilesImg.setImageResource(R.drawable.my_doc);
            break;
         case "html":
            mFilesImg.setImageResource(R.drawable.my_html);
            break;
         case "png":
            mFilesImg.setImageResource(R.drawable.my_jpg);
            break;
         case "xlsx":
            mFilesImg.setImageResource(R.drawable.my_xls);
            break;
         case "xls":
            mFilesImg.setImageResource(R.drawable.my_xls);
            break;
         case "pdf":
            mFilesImg.setImageResource(R.drawable.my_pdf);
            break;
         case "zip":
            mFilesImg.setImageResource(R.drawable.my_zip);
            break;
         // The type "dir" marks a folder and gets the folder icon.
         case "dir":
            mFilesImg.setImageResource(R.drawable.my_files);
            break;
         case "txt":
            mFilesImg.setImageResource(R.drawable.my_txt);
            break;
         case "jpg":
            mFilesImg.setImageResource(R.drawable.my_jpg);
            break;
         // Any type not listed, including an empty string, gets the unknown-file icon.
         default:
            mFilesImg.setImageResource(R.drawable.my_unknow);
            break;
      }
   }

   @Override
   public int getItemCount() {
      // The row count is the size of the section's file list.
      return files.size();
   }

   /**
    * Only one listener is kept, so a new call replaces the old one.
    */
   public void setOnItemClickListener(CourseFilesAdapter.OnItemClickListener onItemClickListener) {
      mOnItemClickListener = onItemClickListener;
   }


   /**
    * Receives the tagged position and the clicked row view.
    */
   public interface OnItemClickListener {

      void onItemClick(int position, View v);

   }
}
